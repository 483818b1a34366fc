/*
 * Connects CategoryViewHolder's annotated fields to the views in one category row. The constructor
 * looks up each id in the source view and casts the view to the field's type, failing with an
 * exception if an id is missing or the type differs. unbind nulls the fields so the holder
 * releases the views, and may run only once: a second call throws IllegalStateException because
 * target is already null.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;

public class CategoryProductAdapter$CategoryViewHolder_ViewBinding<T extends CategoryProductAdapter.CategoryViewHolder> implements Unbinder {
    protected T target;

    public CategoryProductAdapter$CategoryViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.txtName = Utils.findRequiredViewAsType(source, R.id.placeordercategory_adapter_txt_itemname, "field 'txtName'", TextView.class);
        target.ivExpandCollapse = Utils.findRequiredViewAsType(source, R.id.ivExpandCollapse, "field 'ivExpandCollapse'", ImageView.class);
        target.rlCategory = Utils.findRequiredViewAsType(source, R.id.rlCategory, "field 'rlCategory'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.txtName = null;
        target.ivExpandCollapse = null;
        target.rlCategory = null;

        this.target = null;
    }
}
