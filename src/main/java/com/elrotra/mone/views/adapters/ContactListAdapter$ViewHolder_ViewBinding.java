/*
 * Connects ContactListAdapter.ViewHolder's checkbox and edit button to their views in a contact
 * row. Each required id must exist and have the field's type, or the constructor throws. unbind
 * nulls both fields and target, so a second call throws IllegalStateException.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;
import com.elrotra.mone.views.widgets.CustomCheckBox;

public class ContactListAdapter$ViewHolder_ViewBinding<T extends ContactListAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public ContactListAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.cbContact = Utils.findRequiredViewAsType(source, R.id.iosfOrderStatus, "field 'cbContact'", CustomCheckBox.class);
        target.iclBtnEdit = Utils.findRequiredViewAsType(source, R.id.iclBtnEdit, "field 'iclBtnEdit'", ImageButton.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.cbContact = null;
        target.iclBtnEdit = null;

        this.target = null;
    }
}
