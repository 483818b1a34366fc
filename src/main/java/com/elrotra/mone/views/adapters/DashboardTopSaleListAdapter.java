/*
 * Shows the top-selling products from a dashboard response as RecyclerView rows, each with a name
 * and a value in two text views. The list passed in is kept by reference and read at every bind,
 * so changes to it appear only after the caller notifies the adapter.
 */
package com.elrotra.mone.views.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.model.entities.GetDashboardResponse;
import com.elrotra.mone.R;

import java.util.ArrayList;

public class DashboardTopSaleListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "DashboardTopSaleListAdapter";

    /**
     * This empty list is replaced by the constructor's argument, so the caller's list is the one
     * displayed.
     */
    ArrayList<GetDashboardResponse.TopSellingProducts> malProductAttributes = new ArrayList<>();

    public LayoutInflater inflater;
    public Activity context;

    public DashboardTopSaleListAdapter(Activity context, ArrayList<GetDashboardResponse.TopSellingProducts> malProductAttributes) {
        super();

        this.context = context;
        this.malProductAttributes = malProductAttributes;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        return malProductAttributes.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated with the parent's context rather than the stored inflater field.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dashboard_top, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final GetDashboardResponse.TopSellingProducts item = (GetDashboardResponse.TopSellingProducts) malProductAttributes.get(position);
        // onCreateViewHolder only ever returns this adapter's ViewHolder, so this cast holds.
        ViewHolder viewHolder = (ViewHolder) holder;

        viewHolder.ipaAttributeName.setText(item.getName());
        // The value is converted with String.valueOf before it is shown.
        viewHolder.ipaAttributePrice.setText(String.valueOf(item.getValue()));
    }

    @Override
    public long getItemId(int position) {
        // Ids are the row positions, so an item's id changes whenever rows shift.
        return ((long) position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ipaAttributeName)
        TextView ipaAttributeName;

        @BindView(R.id.ipaAttributePrice)
        TextView ipaAttributePrice;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
