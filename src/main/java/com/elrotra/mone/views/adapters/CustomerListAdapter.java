/*
 * Lists customers as checkbox rows in a RecyclerView, keeps each customer's selected flag in its
 * model object and reports every toggle to the hosting context through
 * OnRecyclerItemClickListener. isCheck decides whether rows can be toggled; resetFilter clears
 * every selection, and getSelectedFilterList collects the ids of selected customers. It also
 * supplies a fast-scroll section title for each row.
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

import com.elrotra.model.entities.CustomerListResponse;
import com.elrotra.mone.R;
import com.elrotra.mone.views.listners.OnRecyclerItemClickListener;
import com.elrotra.mone.views.widgets.CustomCheckBox;
import com.elrotra.mone.views.widgets.SectionTitleProvider;

import java.util.ArrayList;

public class CustomerListAdapter extends RecyclerView.Adapter<CustomerListAdapter.ViewHolder> implements SectionTitleProvider {

    public boolean isCheck = true;

    private ArrayList<CustomerListResponse> malCustomer;

    private Context context;

    OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    /**
     * The context must implement OnRecyclerItemClickListener, or this cast throws
     * ClassCastException.
     */
    public CustomerListAdapter(ArrayList<CustomerListResponse> malCustomer, Context context) {
        this.malCustomer = malCustomer;
        this.context = context;
        mOnRecyclerItemClickListener = (OnRecyclerItemClickListener) context;
    }

    @Override
    public String getSectionTitle(int position) {
        // Returns the first character of the customer's name, e.g. "Bakery" gives "B";
        // substring(0, 1) needs a non-empty name.
        return malCustomer.get(position).getName().substring(0, 1);
    }

    /**
     * The flag is stored as given: true enables the checkboxes and false disables them. Rows
     * already on screen change only at their next bind, e.g. after notifyDataSetChange.
     */
    public void disableCheckbox(boolean isCheck) {
        this.isCheck = isCheck;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_status_filter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        final CustomerListResponse orderStatus = (CustomerListResponse) malCustomer.get(position);

        holder.cbCustomer.setText(orderStatus.getName());
        holder.cbCustomer.setTag(position);
        // Detaching the listener first keeps setChecked on a recycled holder from firing the old
        // listener and reporting a toggle for another position.
        holder.cbCustomer.setOnCheckedChangeListener(null);
        holder.cbCustomer.setChecked(orderStatus.isMiSelected());

        if (isCheck) {
            holder.cbCustomer.setEnabled(true);
        } else {
            holder.cbCustomer.setEnabled(false);
        }

        holder.cbCustomer.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                CheckBox checkBox = (CheckBox) buttonView;
                // The position comes back from the tag set during bind; the new state is written
                // to that customer and the position is sent to the host's onItemClick.
                int getPosition = (Integer) checkBox.getTag();
                CustomerListResponse customerListResponse = malCustomer.get(getPosition);
                customerListResponse.setMiSelected(checkBox.isChecked());
                checkBox.setChecked(customerListResponse.isMiSelected());

                mOnRecyclerItemClickListener.onItemClick(getPosition);
            }
        });
    }

    public void resetFilter() {
        for (int i = 0; i < malCustomer.size(); i++) {
            CustomerListResponse customerListResponse = malCustomer.get(i);
            customerListResponse.setMiSelected(false);
        }
        notifyDataSetChange();
    }

    /**
     * Returns customer ids in list order, or an empty list when nothing is selected.
     */
    public ArrayList<Integer> getSelectedFilterList() {

        ArrayList<Integer> malMainCategoryFilter = new ArrayList<>();
        for (int i = 0; i < malCustomer.size(); i++) {
            if (malCustomer.get(i).isMiSelected()) {
                malMainCategoryFilter.add(malCustomer.get(i).getCustomerId());
            }
        }
        return malMainCategoryFilter;
    }

    @Override
    public int getItemCount() {
        return malCustomer.size();
    }

    public void notifyDataSetChange() {
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iosfOrderStatus)
        public CustomCheckBox cbCustomer;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
