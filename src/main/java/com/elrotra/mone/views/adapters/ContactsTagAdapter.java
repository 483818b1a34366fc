/*
 * Shows each ContactTag in the caller's list as a checkbox row in a RecyclerView and writes every
 * toggle straight back into that tag's selected flag. The list is held by reference, so add and
 * remove edit the caller's list and then fire the matching insert or remove notification. A caller
 * that changes the list any other way must notify the adapter itself.
 */
package com.elrotra.mone.views.adapters;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.model.entities.ContactTag;
import com.elrotra.mone.R;
import com.elrotra.mone.views.widgets.CustomCheckBox;

import java.util.ArrayList;

public class ContactsTagAdapter extends RecyclerView.Adapter<ContactsTagAdapter.ViewHolder> {

    private ArrayList<ContactTag> malFilter;

    public ContactsTagAdapter(ArrayList<ContactTag> mallFilter) {
        this.malFilter = mallFilter;
    }

    public void add(int position, ContactTag item) {
        malFilter.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * Only the first tag whose name matches is removed, compared null-safely with
     * TextUtils.equals; if none matches, nothing changes and no notification is sent.
     */
    public void remove(String tagName) {
        for (int position = 0; position < malFilter.size(); position++) {
            if (TextUtils.equals(malFilter.get(position).getTagName(), tagName)) {
                malFilter.remove(position);
                notifyItemRemoved(position);
                return;
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact_tag, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        final ContactTag orderStatus = malFilter.get(position);

        holder.cbOrderStatus.setText(orderStatus.getTagName());
        holder.cbOrderStatus.setTag(position);
        // A recycled holder still carries the listener bound to its previous tag, so it is
        // detached first; otherwise setChecked would flip that old tag's selected flag.
        holder.cbOrderStatus.setOnCheckedChangeListener(null);
        holder.cbOrderStatus.setChecked(orderStatus.isMiSelected());
        // The listener captures the tag bound here, so a later toggle updates the tag shown in
        // this row rather than one looked up by position.
        holder.cbOrderStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                CheckBox checkBox = (CheckBox) buttonView;
                orderStatus.setMiSelected(isChecked);
            }
        });
    }

    @Override
    public int getItemCount() {
        return malFilter.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iosfOrderStatus)
        public CustomCheckBox cbOrderStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
