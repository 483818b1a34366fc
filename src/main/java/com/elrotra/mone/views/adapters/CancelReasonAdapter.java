package com.elrotra.mone.views.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.elrotra.mone.R;
import com.elrotra.mone.mvp.views.OrderHistoryDetailView;
import com.elrotra.mone.utils.Constants;

import java.util.ArrayList;

/**
 * Single-choice list of the reasons to cancel or return an order (customer side; the merchant
 * side extends it). Picking "Others" asks the view to show the free-text reason field; any other
 * reason hides it.
 */
public class CancelReasonAdapter extends RecyclerView.Adapter<CancelReasonAdapter.ViewHolder>
        implements View.OnClickListener {

    private final ArrayList<String> malReasons;
    private final OthersPickedListener mView;
    /**
     * Row of the picked reason, -1 while nothing is picked.
     */
    private int miSelectedPosition = -1;

    public CancelReasonAdapter(ArrayList<String> reasons, final OrderHistoryDetailView view) {
        this(reasons, new OthersPickedListener() {
            @Override
            public void hideVisibleCancelReasonEdittext(boolean visible) {
                view.hideVisibleCancelReasonEdittext(visible);
            }
        });
    }

    protected CancelReasonAdapter(ArrayList<String> reasons, OthersPickedListener view) {
        this.malReasons = reasons;
        this.mView = view;
    }

    /**
     * The part of the order detail views that the adapter calls.
     */
    protected interface OthersPickedListener {
        void hideVisibleCancelReasonEdittext(boolean visible);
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
