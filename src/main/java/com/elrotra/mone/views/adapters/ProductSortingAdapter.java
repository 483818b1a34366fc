/*
 * Shows sort-order labels as one radio button per row, with miSelectedPosition as the only record
 * of which one is checked. A tap stores the row's index and rebinds every row, so only that row
 * stays checked. It then asks the view to sort by the 1-based type.
 */
package com.elrotra.mone.views.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.elrotra.mone.R;
import com.elrotra.mone.mvp.views.ProductListingView;

import java.util.ArrayList;

/**
 * Single-choice list of the product sort orders shown in the sort sheet. Row i stands for sort
 * type i + 1 (ProductListingView.productname_asc = 1 ... PRICE_DESC = 4), so the preselected row is
 * the current sort type - 1 and a tap reports position + 1 to the view.
 */
public class ProductSortingAdapter extends RecyclerView.Adapter<ProductSortingAdapter.ViewHolder>
        implements View.OnClickListener {

    private final ArrayList<String> malSortOrders;
    private final ProductListingView mView;
    /**
     * Index of the checked row, taken from the constructor; -1 or any out-of-range value leaves no
     * row checked.
     */
    private int miSelectedPosition;

    public ProductSortingAdapter(ArrayList<String> sortOrders, ProductListingView view, int selectedPosition) {
        this.malSortOrders = sortOrders;
        this.mView = view;
        this.miSelectedPosition = selectedPosition;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_sorting, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.rbSortOrder.setText(malSortOrders.get(position));
        // Set on every bind because a recycled RadioButton keeps its old checked state.
        holder.rbSortOrder.setChecked(position == miSelectedPosition);
        holder.rbSortOrder.setTag(position);
        holder.rbSortOrder.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return malSortOrders.size();
    }

    @Override
    public void onClick(View view) {
        // The rows' radio buttons are not in one RadioGroup, so notifyDataSetChanged is what
        // unchecks the previously checked row.
        miSelectedPosition = (int) view.getTag();
        notifyDataSetChanged();
        // For example, tapping row 2 stores 2 and calls sortProductOrder(3).
        mView.sortProductOrder(miSelectedPosition + 1);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private RadioButton rbSortOrder;

        ViewHolder(View itemView) {
            super(itemView);
            rbSortOrder = (RadioButton) itemView.findViewById(R.id.ipsRbSortOrder);
        }
    }
}
