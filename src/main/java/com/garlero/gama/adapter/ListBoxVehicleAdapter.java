/*
 * Shows a list of box packages in a RecyclerView, one row per item with its name, dimensions,
 * weight limit and image, and opens BoxOrderActivity for the tapped item. The click listener is
 * attached once per holder in onCreateViewHolder and looks the item up by the holder's adapter
 * position at click time. onBindViewHolder only fills views. Both paths write the shared mData
 * field as scratch state.
 */
package com.garlero.gama.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlero.gama.R;
import com.garlero.gama.retrofit.object.GetPaketBox;
import com.garlero.gama.ui.BoxOrderActivity;
import com.squareup.picasso.Picasso;

import java.util.List;

import org.parceler.Parcels;

public class ListBoxVehicleAdapter extends RecyclerView.Adapter<ListBoxVehicleAdapter.MyViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    private List<GetPaketBox> data;
    GetPaketBox mData;
    private static RadioButton lastChecked = null;
    private static int lastCheckedPos = 0;

    public ListBoxVehicleAdapter(Context context, List<GetPaketBox> data){

        inflater = LayoutInflater.from(context);
        this.context = context;
        this.data = data;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.layout_box_vehicle_row, parent, false);
        final MyViewHolder holder = new MyViewHolder(view);

        holder.llChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, so a recycled holder opens the item
                // it currently shows.
                mData = data.get(holder.getAdapterPosition());
                Intent intent = new Intent(context, BoxOrderActivity.class);
                intent.putExtra("GetPaketBox", Parcels.wrap(mData));
                // The whole list is sent along with the chosen item, and product_id is fixed at 3
                // for every tap from this adapter.
                intent.putExtra("GetPaketBoxAll", Parcels.wrap(data));
                intent.putExtra("product_id", 3);
                ((Activity)context).startActivityForResult(intent, 902);
            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

            mData = data.get(position);
            holder.tvVehicleName.setText(mData.getNama_product());
            // For example, panjang 40, lebar 30, tinggi 20 and weight_box 5 give "40 x 30 x 20",
            // then a new line with "Maks. 5 Kg".
            holder.tvDescription.setText(mData.getPanjang()+" x "+mData.getLebar()+" x "+
                    mData.getTinggi()+"\nMaks. "+mData.getWeight_box()+" Kg");

            // The image is scaled to 100 by 100 and center-cropped, with the launcher icon shown
            // until it loads.
            Picasso.with(context).load(mData.getImage_product())
                    .resize(100,100)
                    .placeholder(R.mipmap.ic_launcher)
                    .centerCrop()
                    .into(holder.ivVehiclePhoto);


    }

    @Override
    public int getItemCount() {
        // data must be non-null. The constructor stores the caller's list reference, so later
        // changes to that list show up in this count.
        return data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivVehiclePhoto) ImageView ivVehiclePhoto;
        @BindView(R.id.tvVehicleName) TextView tvVehicleName;
        @BindView(R.id.tvDescription) TextView tvDescription;
        @BindView(R.id.llChoose) LinearLayout llChoose;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
