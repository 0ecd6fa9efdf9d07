/*
 * Lists reject or cancel reasons from a Realm query result, one text row per reason showing its
 * status message. The rows have no click handling.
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
import com.garlero.gama.retrofit.object.ReasonReject;

import io.realm.RealmResults;

public class ListCancelOrderAdapter extends RecyclerView.Adapter<ListCancelOrderAdapter.MyViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    /**
     * Kept as given and read on every bind and count, so the rows follow whatever the RealmResults
     * hold at those moments.
     */
    private RealmResults<ReasonReject> data;

    public ListCancelOrderAdapter(Context context, RealmResults<ReasonReject> data){

        inflater = LayoutInflater.from(context);
        this.context = context;
        this.data = data;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.layout_cancel_order_row, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // The position comes from RecyclerView and must be below the data.size() value returned by
        // getItemCount.
        ReasonReject mData = data.get(position);
        holder.tvStatusCancel.setText(mData.getMessageStatus());

    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvStatusCancel) TextView tvStatusCancel;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
