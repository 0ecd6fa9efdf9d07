/*
 * Shows a list of history locations, one inflated row per entry. onCreateViewHolder inflates the
 * row and lets MyViewHolder bind its views, and onBindViewHolder fills the row at a position from
 * the list. The list given to the constructor is stored as is, not copied, so the row count and
 * contents follow that same list object.
 */
package com.garlero.gama.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlero.gama.R;
import com.garlero.gama.retrofit.object.HistoryLocation;

import java.util.ArrayList;

/**
 * The customer's saved addresses (DummyData.getSampleHistoryLocation): a group label where the row
 * has one, the place (its coordinates while the location text is empty) and the note. Taps are
 * handled by the screen's RecyclerTouchListener.
 */
public class ListHistoryLocationAdapter extends RecyclerView.Adapter<ListHistoryLocationAdapter.MyViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    private ArrayList<HistoryLocation> data;

    public ListHistoryLocationAdapter(Context context, ArrayList<HistoryLocation> data){

        inflater = LayoutInflater.from(context);
        this.context = context;
        this.data = data;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout params are built against it.
        View view = inflater.inflate(R.layout.layout_history_location_row, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        HistoryLocation mData = data.get(position);

        // Visibility is set in both branches because holders are reused: a holder that hid the
        // label for one item must show it again when rebound to an item that has one.
        if (mData.getType() == null || mData.getType().isEmpty()) {
            holder.tvType.setVisibility(View.GONE);
        } else {
            holder.tvType.setVisibility(View.VISIBLE);
            holder.tvType.setText(mData.getType());
        }

        if (mData.getLocation() == null || mData.getLocation().isEmpty()) {
            // With no location text, getLatitude and getLongtitude fill the history_lat_lng format
            // arguments in that order.
            holder.tvLocation.setText(context.getResources().getString(R.string.history_lat_lng,
                    mData.getLatitude(), mData.getLongtitude()));
        } else {
            holder.tvLocation.setText(mData.getLocation());
        }

        // Same reset as the label: a null or empty note is hidden, any other note is shown.
        if (mData.getNote() == null || mData.getNote().isEmpty()) {
            holder.tvNote.setVisibility(View.GONE);
        } else {
            holder.tvNote.setVisibility(View.VISIBLE);
            holder.tvNote.setText(mData.getNote());
        }
    }

    @Override
    public int getItemCount() {
        // The count is read from the list each time, so a change to the list shows only after a
        // notify call on this adapter.
        return data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvType) TextView tvType;
        @BindView(R.id.tvLocation) TextView tvLocation;
        @BindView(R.id.tvNote) TextView tvNote;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the three @BindView fields from itemView, so they are set before
            // onBindViewHolder uses them; a missing id throws here, when the row is created.
            ButterKnife.bind(this, itemView);
        }
    }
}
