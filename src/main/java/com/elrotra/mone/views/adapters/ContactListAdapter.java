/*
 * Shows contacts as checkbox rows, each with an edit button, and passes both actions to the
 * hosting context, which must implement OnCustomerListClickListener. Each ContactListResponse
 * holds its own selection flag: checking a row writes the flag and notifies the listener,
 * resetFilter clears every flag, and getSelectedFilterList collects the ids of the selected
 * contacts. The list belongs to the caller and is not copied.
 */
package com.elrotra.mone.views.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.model.entities.ContactListResponse;
import com.elrotra.mone.R;
import com.elrotra.mone.views.listners.OnCustomerListClickListener;
import com.elrotra.mone.views.widgets.CustomCheckBox;
import com.elrotra.mone.views.widgets.SectionTitleProvider;

import java.util.ArrayList;

public class ContactListAdapter extends RecyclerView.Adapter<ContactListAdapter.ViewHolder> implements SectionTitleProvider {

    private ArrayList<ContactListResponse> malContact;
    private Context context;
    public boolean isCheck = true;
    OnCustomerListClickListener mOnRecyclerItemClickListener;

    public ContactListAdapter(ArrayList<ContactListResponse> db, Context context) {
        malContact = db;
        this.context = context;
        // The cast runs at construction, so a context that does not implement
        // OnCustomerListClickListener throws ClassCastException here.
        mOnRecyclerItemClickListener = (OnCustomerListClickListener) context;
    }

    @Override
    public String getSectionTitle(int position) {
        // Needs a non-empty name: an empty name makes substring(0, 1) throw
        // StringIndexOutOfBoundsException.
        return malContact.get(position).getName().substring(0, 1);
    }

    public void disableCheckbox(boolean isCheck) {
        this.isCheck = isCheck;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iosfOrderStatus)
        public CustomCheckBox cbContact;
        @BindView(R.id.iclBtnEdit)
        public ImageButton iclBtnEdit;

        public ViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_customer_list, parent, false);
        return new ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        ContactListResponse mList = malContact.get(position);
        holder.cbContact.setText(mList.getName());
        // The position is stored as a tag so the listeners read it when an event fires, not from a
        // captured value.
        holder.cbContact.setTag(position);
        holder.iclBtnEdit.setTag(position);
        // Removes the old listener before setChecked. A recycled holder still has the listener
        // from its previous bind, and without this step setChecked would fire it, writing to the
        // list entry at the stored tag and notifying the listener when the user did nothing.
        holder.cbContact.setOnCheckedChangeListener(null);
        holder.cbContact.setChecked(mList.isMiSelected());

        // The enabled state follows isCheck only when a row is bound, so rows already on screen
        // change only after disableCheckbox is followed by notifyDataSetChange.
        if (isCheck) {
            holder.cbContact.setEnabled(true);
        } else {
            holder.cbContact.setEnabled(false);
        }

        holder.cbContact.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                CheckBox vChkBox = ((CheckBox) buttonView);
                int position = (Integer) vChkBox.getTag();
                ContactListResponse contactList = malContact.get(position);
                contactList.setMiSelected(vChkBox.isChecked());
                vChkBox.setChecked(contactList.isMiSelected());
                // The listener is called after the flag is written, so it sees the new selection.
                mOnRecyclerItemClickListener.onItemClick(position);
            }
        });

        holder.iclBtnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnRecyclerItemClickListener.onItemEdit((Integer) view.getTag());
            }
        });
    }


    /**
     * Clears every selection flag and then redraws all rows, so no checkbox on screen keeps an old
     * state.
     */
    public void resetFilter() {
        for (int i = 0; i < malContact.size(); i++) {
            malContact.get(i).setMiSelected(false);
        }
        notifyDataSetChange();
    }

    /**
     * Returns contact ids in list order. The result is a new list that is empty, never null, when
     * nothing is selected.
     */
    public ArrayList<Integer> getSelectedFilterList() {

        ArrayList<Integer> selectedList = new ArrayList<>();

        for (int i = 0; i < malContact.size(); i++) {
            if (malContact.get(i).isMiSelected()) {
                selectedList.add(malContact.get(i).getContactId());
            }
        }

        return selectedList;
    }

    @Override
    public int getItemCount() {
        return malContact.size();
    }

    public void notifyDataSetChange() {
        notifyDataSetChanged();
    }


}
