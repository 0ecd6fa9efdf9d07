/*
 * Shows food categories as rows with a name and an image. A tap opens FoodMerchantListActivity for
 * that category, passing the product id and location given to the constructor. Listeners are set
 * once per holder and find the item by its adapter position at tap time. onBindViewHolder sets the
 * text and loads the image at a size taken from the display width. mData is shared scratch state
 * written by both paths.
 */
package com.garlero.gama.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlero.gama.R;
import com.garlero.gama.retrofit.object.GetSearchCategoryList;
import com.garlero.gama.ui.FoodMerchantListActivity;
import com.garlero.gama.utils.Utils;
import com.squareup.picasso.Picasso;

import java.util.List;

import org.parceler.Parcels;

public class ListFoodCategoryAdapter extends RecyclerView.Adapter<ListFoodCategoryAdapter.MyViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    private List<GetSearchCategoryList> data;
    GetSearchCategoryList mData;
    private static RadioButton lastChecked = null;
    private static int lastCheckedPos = 0;
    /**
     * product_id, latitude and longitude stay fixed for each adapter and are passed unchanged with
     * every category tap.
     */
    int product_id;
    double latitude;
    double longitude;

    public ListFoodCategoryAdapter(Context context, List<GetSearchCategoryList> data, int product_id,
                                   double latitude, double longitude){

        inflater = LayoutInflater.from(context);
        this.context = context;
        this.data = data;
        this.product_id = product_id;
        this.latitude = latitude;
        this.longitude = longitude;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.layout_food_category_row, parent, false);
        final MyViewHolder holder = new MyViewHolder(view);

        holder.flChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is read at click time, so a recycled row opens the category it now
                // shows.
                mData = data.get(holder.getAdapterPosition());
                Intent intent = new Intent(context, FoodMerchantListActivity.class);
                intent.putExtra("GetFoodCategory", Parcels.wrap(mData));
                intent.putExtra("product_id", product_id);
                intent.putExtra("latitude", latitude);
                intent.putExtra("longitude", longitude);
                ((Activity)context).startActivityForResult(intent, 902);
            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

            mData = data.get(position);
            holder.tvCategoryName.setText(mData.getName());
            // The target size is half of Utils.getDisplayWidth(context) by a quarter of it, fitted
            // inside. If that returns 1080, the image is sized 540 by 270.
            Picasso.with(context).load(mData.getImage())
                    .resize(Utils.getDisplayWidth(context) / 2,
                            Utils.getDisplayWidth(context) / 4)
                    .centerInside()
                    .placeholder(R.mipmap.ic_launcher)
                    .into(holder.ivCategoryPhoto);
    }

    @Override
    public int getItemCount() {
        // Counts the list passed in. The reference is kept rather than copied, so this count
        // reflects the list as it is now.
        return data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivCategoryPhoto) ImageView ivCategoryPhoto;
        @BindView(R.id.tvCategoryName) TextView tvCategoryName;
        @BindView(R.id.flChoose) FrameLayout flChoose;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
