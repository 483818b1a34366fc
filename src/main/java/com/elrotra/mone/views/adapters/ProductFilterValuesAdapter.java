/*
 * Lists the values of one product filter as check boxes and reports each change to the hosting
 * context. Each value's selected flag sets its box when the row is bound. A tap writes the new
 * state back to that value and then passes the row position and state to the listener.
 */
package com.elrotra.mone.views.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.model.entities.ProductFilters;
import com.elrotra.mone.R;
import com.elrotra.mone.views.listners.onProductFilterValueChangeListener;
import com.elrotra.mone.views.widgets.CustomCheckBox;

import java.util.ArrayList;

/**
 * This adapter will return the product filter values
 */
public class ProductFilterValuesAdapter extends RecyclerView.Adapter<ProductFilterValuesAdapter.ViewHolder> {
    /**
     * The same object as context, cast in the constructor.
     */
    onProductFilterValueChangeListener valueChangeListener;
    private Context context;
    private ArrayList<ProductFilters.ValuesClass> malContact;

    public ProductFilterValuesAdapter(ArrayList<ProductFilters.ValuesClass> malAttributes, Context context) {
        this.malContact = malAttributes;
        this.context = context;
        // The context must implement onProductFilterValueChangeListener, or this cast throws
        // ClassCastException.
        valueChangeListener = (onProductFilterValueChangeListener) context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_productfilter_values, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final ProductFilters.ValuesClass mInfo = malContact.get(position);
        holder.cbContact.setText(mInfo.getValues());
        holder.cbContact.setTag(position);
        // Removes a recycled row's old listener, so setting the state below does not report a
        // change for the item it showed before.
        holder.cbContact.setOnCheckedChangeListener(null);
        holder.cbContact.setChecked(mInfo.isSelected());
        holder.cbContact.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                CheckBox mCheckBox = (CheckBox) compoundButton;
                // Reads the position stored in the tag at bind time.
                int mPosition = (int) mCheckBox.getTag();
                ProductFilters.ValuesClass item = malContact.get(mPosition);
                item.setSelected(mCheckBox.isChecked());
                // Sets the box to the flag just stored, which already equals its checked state.
                mCheckBox.setChecked(item.isSelected());
                // The value's flag is already updated, so the listener sees the list in its new
                // state.
                valueChangeListener.onProductFilterValueChange(mPosition, mCheckBox.isChecked());
            }
        });

    }


    @Override
    public int getItemCount() {
        return malContact.size();
    }

    public void notifyDataSetChange() {
        // Only redraws rows. Selection flags stay as they are in the list.
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iosfOrderStatus)
        public CustomCheckBox cbContact;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


    }
}
