/*
 * Shows insurance options as rows with a single choice held in checkedPosition. onCreateViewHolder
 * wires each row's container so that a tap records its position and refreshes the old and new
 * rows. onBindViewHolder then redraws every radio button from that one position. Amounts go
 * through Utils.formatNumber, and the insured value is prefixed by a string resource.
 */
package com.garlero.gama.adapter;

import android.content.Context;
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
import com.garlero.gama.retrofit.object.GetInsurance;
import com.garlero.gama.utils.Utils;

import java.util.List;

/**
 * Insurance options of the box order popup: the insured value ("up to") and its premium per row.
 * A tap marks that row's radio button; the screen reads the chosen values through its own touch
 * listener.
 */
public class ListInsuranceAdapter extends RecyclerView.Adapter<ListInsuranceAdapter.MyViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    private List<GetInsurance> data;
    /**
     * NO_POSITION (-1) means nothing is chosen yet, so no radio button starts checked.
     */
    private int checkedPosition = RecyclerView.NO_POSITION;

    public ListInsuranceAdapter(Context context, List<GetInsurance> data){

        inflater = LayoutInflater.from(context);
        this.context = context;
        this.data = data;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.layout_insurance_row, parent, false);
        final MyViewHolder holder = new MyViewHolder(view);

        // The listener is set once per holder, not on each bind, so it reads the holder's adapter
        // position at tap time rather than the position it was created for.
        holder.llChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with row 1 chosen, a tap on row 3 refreshes rows 1 and 3, and rebinding
                // unchecks row 1 and checks row 3. On the first tap there is no previous row to
                // refresh.
                int previous = checkedPosition;
                checkedPosition = holder.getAdapterPosition();
                if (previous != RecyclerView.NO_POSITION) {
                    notifyItemChanged(previous);
                }
                notifyItemChanged(checkedPosition);
            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        GetInsurance mData = data.get(position);
        holder.tvNilaiBarang.setText(context.getResources().getString(R.string.insurance_asuransi_hingga)
                + " " + Utils.formatNumber(mData.getNilai_barang()));
        holder.tvNilaiInsurance.setText(Utils.formatNumber(mData.getNilai_insurance()));
        // The checked state is set on every bind because a recycled holder keeps the radio state
        // of the row it last showed.
        holder.rbInsurance.setChecked(position == checkedPosition);
    }

    @Override
    public int getItemCount() {
        // The list is stored without copying, so the count follows that list; a null list throws
        // here.
        return data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.llChoose) LinearLayout llChoose;
        @BindView(R.id.rbInsurance) RadioButton rbInsurance;
        @BindView(R.id.tvNilaiBarang) TextView tvNilaiBarang;
        @BindView(R.id.tvNilaiInsurance) TextView tvNilaiInsurance;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
