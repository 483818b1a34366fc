package com.elrotra.mone.views.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.elrotra.mone.R;
import com.elrotra.mone.mvp.views.MerchantOrderDetailView;
import com.elrotra.mone.utils.Constants;

import java.util.ArrayList;

/**
 * Single-choice list of the reasons to cancel or return an order (merchant side). Picking
 * "Others" asks the view to show the free-text reason field; any other reason hides it.
 */
public class MerchantCancelReasonAdapter extends RecyclerView.Adapter<MerchantCancelReasonAdapter.ViewHolder>
        implements View.OnClickListener {

    private final ArrayList<String> malReasons;
    private final MerchantOrderDetailView mView;
    /**
     * Row of the picked reason, -1 while nothing is picked.
     */
    private int miSelectedPosition = -1;

    public MerchantCancelReasonAdapter(ArrayList<String> reasons, MerchantOrderDetailView view) {
        this.malReasons = reasons;
        this.mView = view;
    }

    /**
     * The picked reason, or null while nothing is picked.
     */
    public String getSelectedReason() {
        if (miSelectedPosition < 0 || miSelectedPosition >= malReasons.size()) {
            return null;
        }
        return malReasons.get(miSelectedPosition);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cancel_reason, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.rbReason.setText(malReasons.get(position));
        holder.rbReason.setChecked(position == miSelectedPosition);
        holder.rbReason.setTag(position);
        holder.rbReason.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return malReasons.size();
    }

    @Override
    public void onClick(View view) {
        miSelectedPosition = (int) view.getTag();
        notifyDataSetChanged();
        mView.hideVisibleCancelReasonEdittext(Constants.CANCEL_REASON_OTHERS.equalsIgnoreCase(getSelectedReason()));
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private RadioButton rbReason;

        ViewHolder(View itemView) {
            super(itemView);
            rbReason = (RadioButton) itemView.findViewById(R.id.icrRbReason);
        }
    }
}
