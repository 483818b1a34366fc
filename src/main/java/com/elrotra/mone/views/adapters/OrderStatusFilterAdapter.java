/*
 * Shows order statuses as a list of check boxes for filtering and keeps each status's selected
 * flag in step with its box. The constructor applies the selection saved in shared preferences.
 * Check changes then update the flags, and the entry at index 0 acts as a select-all row that is
 * set or cleared as the others change. getFilterList reads the flags back out, and
 * notifyDataSetChange reloads the saved selection. All state lives in the list passed to the
 * constructor, so the adapter and its caller share the same status objects.
 */
package com.elrotra.mone.views.adapters;

import android.content.Context;
import android.os.Handler;
import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.model.entities.OrderStatus;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.views.widgets.CustomCheckBox;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * This adapter will load the order status list for filtering
 */
public class OrderStatusFilterAdapter extends RecyclerView.Adapter<OrderStatusFilterAdapter.ViewHolder> {
    /**
     * This is the caller's list itself, not a copy. Every flag change below writes into these
     * shared objects, and their indexes are the adapter positions.
     */
    private ArrayList<OrderStatus> malFilter;

    public OrderStatusFilterAdapter(ArrayList<OrderStatus> malFilter) {
        this.malFilter = malFilter;
        // Runs before any row is bound, so the first bind already shows the saved selection.
        setDefaultSelection();

    }
    /**
     * set the default selected order status for filters
     */
    public void setDefaultSelection() {

        // The saved selection is a JSON array of OrderStatus stored under this key. An empty
        // string, the default when the key is absent, means nothing was saved.
        String selectedOrderStatus = MoneApp.getSharedPreference("user_info", Context.MODE_PRIVATE).getString("SelectedOrderStatus", "");
        // With nothing saved, every status starts selected.
        if ("".equals(selectedOrderStatus)) {
            for (OrderStatus item : malFilter) {
                item.setMiSelected(true);
            }
        } else {
            TypeToken<ArrayList<OrderStatus>> typedkey = new TypeToken<ArrayList<OrderStatus>>() {
            };
            // Parses the saved JSON back into a list. Only the status ids of the parsed entries
            // are used below.
            List<OrderStatus> orderStatusList = (List<OrderStatus>) MoneApp.getGsonWithoutExpose().fromJson(selectedOrderStatus, typedkey.getType());

            // Clears all flags first so that entries missing from the saved list end up
            // unselected.
            for (OrderStatus item : malFilter) {
                item.setMiSelected(false);
            }
            // A saved but empty list is treated like no saved selection, so everything is
            // selected.
            if (orderStatusList.isEmpty()) {
                for (OrderStatus item : malFilter) {
                    item.setMiSelected(true);
                }
            } else {
                for (OrderStatus itemSavedOrderStatus : orderStatusList) {
                    for (OrderStatus item : malFilter) {
                        // Matches by status id, not by object. For example, saved ids 2 and 5
                        // select exactly the entries with those ids, and saved ids that are not in
                        // the list are ignored.
                        if (item.getOrderStatusId() == itemSavedOrderStatus.getOrderStatusId()) {
                            item.setMiSelected(true);
                        }
                    }
                }
            }

        }
    }

    /**
     * position must be from 0 to the current size. Otherwise ArrayList throws
     * IndexOutOfBoundsException before any notification is sent.
     */
    public void add(int position, OrderStatus item) {
        malFilter.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * Removes the first OrderStatus whose status name matches the given string.
     */
    public void remove(String item) {
        int position = -1;
        for (int i = 0; i < malFilter.size(); i++) {
            if (item.equals(malFilter.get(i).getOrderStatusName())) {
                position = i;
                break;
            }
        }
        // No name matched, so the list and the view stay untouched.
        if (position < 0) {
            return;
        }
        malFilter.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public OrderStatusFilterAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_status_filter, parent, false);
        return new OrderStatusFilterAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final OrderStatusFilterAdapter.ViewHolder holder, final int position) {
        final OrderStatus mInfo = malFilter.get(position);
        holder.cbOrderStatus.setText(mInfo.getOrderStatusName());
        // Stores the position on the view so the listener reads it from there rather than from the
        // captured parameter.
        holder.cbOrderStatus.setTag(position);
        // Detaches a recycled row's old listener before setChecked. Otherwise setting the state
        // would fire that listener and change the flags of the item the row showed before.
        holder.cbOrderStatus.setOnCheckedChangeListener(null);
        holder.cbOrderStatus.setChecked(mInfo.isMiSelected());
        holder.cbOrderStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                CheckBox mCheckBox = (CheckBox) compoundButton;
                int mPosition = (int) mCheckBox.getTag();
                OrderStatus item = malFilter.get(mPosition);
                // Checking the entry whose status id is 0 selects every entry.
                if (item.getOrderStatusId() == 0 && mCheckBox.isChecked()) {
                    for (OrderStatus item1 : malFilter) {
                        item1.setMiSelected(mCheckBox.isChecked());
                    }
                    // The refresh is posted so it runs after this callback returns, rather than
                    // redrawing rows from inside the check change.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            notifyDataSetChanged();
                        }
                    });

                } else {
                    // In every other case, the new state of the tapped entry is stored first, and
                    // then the row at index 0 is kept consistent with the rest.
                    item.setMiSelected(mCheckBox.isChecked());
                    // Unchecking the row at index 0 clears every entry. The last test is always
                    // true here, because that flag was just set to false.
                    if (!mCheckBox.isChecked() && mPosition == 0 && !malFilter.get(0).isMiSelected()) {
                        //first item
                        for (OrderStatus item1 : malFilter) {
                            item1.setMiSelected(mCheckBox.isChecked());
                        }
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                notifyDataSetChanged();
                            }
                        });

                    } else if (!mCheckBox.isChecked() && mPosition > 0 && malFilter.get(0).isMiSelected()) {
                        // Reached when a row after index 0 is unchecked while index 0 is still
                        // selected. Index 0 is cleared, and only that row is refreshed.
                        malFilter.get(0).setMiSelected(mCheckBox.isChecked());
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                notifyItemChanged(0);

                            }
                        });
                    } else if (mCheckBox.isChecked() && getSelectedFilterList().size() == malFilter.size() - 1) {
                        // Reached when a check brings the selected count to one less than the list
                        // size, counting the entry just checked. For example, with 5 entries,
                        // index 0 off and three others on, checking the fourth makes 4 == 5 - 1,
                        // so index 0 is selected as well.
                        malFilter.get(0).setMiSelected(mCheckBox.isChecked());
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                notifyItemChanged(0);

                            }
                        });
                    }
                }


            }
        });
    }

    private ArrayList<OrderStatus> getSelectedFilterList() {
        // Collects the selected entries in list order. The check handler uses only its size.
        ArrayList<OrderStatus> result = new ArrayList<>();
        for (int i = 0; i < malFilter.size(); i++) {
            if (malFilter.get(i).isMiSelected()) {
                result.add(malFilter.get(i));
            }
        }
        return result;
    }

    /**
     * will return the filtered result
     */
    public Pair<Boolean, ArrayList<OrderStatus>> getFilterList() {
        // If index 0 is selected, the first loop pass returns (true, empty list), meaning no
        // narrowing. Otherwise the selected entries are gathered, and index 0 is never among them.
        // For example, flags [false, true, false, true] give (true, [entries 1 and 3]). All flags
        // false give (false, empty), and so does an empty list, because the loop then never reads
        // index 0.
        ArrayList<OrderStatus> result = new ArrayList<>();
        for (int i = 0; i < malFilter.size(); i++) {
            if (malFilter.get(0).isMiSelected()) {
                return new Pair<Boolean, ArrayList<OrderStatus>>(true, result);
            } else if (malFilter.get(i).isMiSelected()) {
                result.add(malFilter.get(i));
            }

        }
        if (result.size() > 0) {
            return new Pair<Boolean, ArrayList<OrderStatus>>(true, result);
        } else {
            return new Pair<Boolean, ArrayList<OrderStatus>>(false, result);
        }
    }

    @Override
    public int getItemCount() {
        return malFilter.size();
    }

    public void notifyDataSetChange() {
        // Discards unsaved check changes by reloading the saved selection, then redraws every row.
        setDefaultSelection();
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Filled by ButterKnife.bind in the constructor. onBindViewHolder attaches the check
         * listener to this box.
         */
        @BindView(R.id.iosfOrderStatus)
        public CustomCheckBox cbOrderStatus;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


    }
}
