/*
 * Lists food filter results, each row showing a name and an optional type label. A tap opens
 * FoodMainMerchantActivity for that entry's id and then finishes the hosting activity. The click
 * listener finds the item by adapter position when tapped, and onBindViewHolder sets the label's
 * visibility from the item's isRecent value. The constructor's product id and coordinates go
 * unchanged into every launched intent.
 */
package com.garlero.gama.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlero.gama.R;
import com.garlero.gama.retrofit.object.SampleFoodFilter;
import com.garlero.gama.ui.FoodMainMerchantActivity;

import java.util.ArrayList;

public class ListFoodFilterAdapter extends RecyclerView.Adapter<ListFoodFilterAdapter.MyViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    private ArrayList<SampleFoodFilter> data;
    SampleFoodFilter mData;
    private static RadioButton lastChecked = null;
    private static int lastCheckedPos = 0;
    int product_id;
    int first_time = 1;
    int first_time_rent = 1;
    double longitude;
    double latitude;

    /**
     * The constructor takes longitude before latitude, the reverse of the usual order, so callers
     * must pass them in this order.
     */
    public ListFoodFilterAdapter(Context context, ArrayList<SampleFoodFilter> data,
                                 int product_id, double longitude, double latitude){

        inflater = LayoutInflater.from(context);
        this.context = context;
        this.data = data;
        this.product_id = product_id;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.layout_food_filter_row, parent, false);
        final MyViewHolder holder = new MyViewHolder(view);

        holder.llChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, so a recycled holder opens the entry it
                // currently shows.
                mData = data.get(holder.getAdapterPosition());
                Intent intent = new Intent(context, FoodMainMerchantActivity.class);
                intent.putExtra("merchant_id", mData.getId());
                intent.putExtra("product_id", product_id);
                intent.putExtra("latitude", latitude);
                intent.putExtra("longitude", longitude);
                // The entry's own distance is forwarded as a separate extra alongside the fixed
                // coordinates.
                intent.putExtra("distance", mData.getDistance());
                ((Activity)context).startActivityForResult(intent, 902);
                ((Activity)context).finish();
            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // mData is also overwritten on tap. Click handling looks up its own item and does not
        // depend on this value.
        mData = data.get(position);
        // isRecent 1 shows the label uncapped (a recycled holder may carry the 10 px cap), 2
        // keeps a 10 px blank slot, and any other value removes it from layout.
        if (mData.getIsRecent() == 1){
            holder.tvType.setMaxHeight(Integer.MAX_VALUE);
            holder.tvType.setVisibility(View.VISIBLE);
        }
        else if (mData.getIsRecent() == 2){
            holder.tvType.setHeight(10);
            holder.tvType.setVisibility(View.INVISIBLE);
        }else holder.tvType.setVisibility(View.GONE);

        // The name is set on every bind whatever isRecent is, so recycled rows never keep an old
        // name.
        holder.tvFilterName.setText(mData.getName());
    }


    @Override
    public int getItemCount() {
        // Size of the list given at construction, which must not be null.
        return data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvType) TextView tvType;
        @BindView(R.id.tvFilterName) TextView tvFilterName;
        @BindView(R.id.llChoose) LinearLayout llChoose;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
