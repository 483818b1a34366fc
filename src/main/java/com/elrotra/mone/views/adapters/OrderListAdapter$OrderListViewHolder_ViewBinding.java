/*
 * Connects an order-list row's view holder to the views in its inflated row. The constructor looks
 * up each required view by id in the source view, casts it to the field's type and stores it on
 * the holder. It also attaches a debounced click handler to the delete button that forwards to the
 * holder's onClick. unbind reverses this by clearing every field, detaching the delete listener
 * and dropping the holder, so it can run at most once after construction.
 */
package com.elrotra.mone.views.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrotra.mone.R;

/**
 * Typed on the holder so the same binding can fill the fields of OrderListViewHolder or of a
 * subclass of it.
 */
public class OrderListAdapter$OrderListViewHolder_ViewBinding<T extends OrderListAdapter.OrderListViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener set on the delete button, because the
   * holder's own btnDelete field is cleared before that happens.
   */
  private View btnDeleteView;

  /**
   * Each lookup carries the holder field name in its description, so a row layout that lacks one
   * of these ids fails here with that name in the error instead of later with a null field.
   */
  public OrderListAdapter$OrderListViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.loliProductName = Utils.findRequiredViewAsType(source, R.id.loliProductName, "field 'loliProductName'", TextView.class);
    target.loliIvProuductImage = Utils.findRequiredViewAsType(source, R.id.loliIvProuductImage, "field 'loliIvProuductImage'", ImageView.class);
    target. include_detail_orderprice = Utils.findRequiredViewAsType(source, R.id.include_detail_orderprice, "field 'include_detail_orderprice'", TextView.class);
    target.loliRvProductAttributeList = Utils.findRequiredViewAsType(source, R.id.loliRvProductAttributeList, "field 'loliRvProductAttributeList'", RecyclerView.class);
    target.btnAddQuantity = Utils.findRequiredViewAsType(source, R.id.iolBtnAddQuantity, "field 'btnAddQuantity'", ImageButton.class);
    target.btnRemoveQuantity = Utils.findRequiredViewAsType(source, R.id.iolBtnRemoveQuantity, "field 'btnRemoveQuantity'", ImageButton.class);
    target.txtShowQuantity = Utils.findRequiredViewAsType(source, R.id.iolTxtShowQuantity, "field 'txtShowQuantity'", EditText.class);
    target.txtTotal = Utils.findRequiredViewAsType(source, R.id.iolTvTotalForProduct, "field 'txtTotal'", TextView.class);
    target.llAttribute = Utils.findRequiredViewAsType(source, R.id.llAttribute, "field 'llAttribute'", LinearLayout.class);
    target.loliShowAttr = Utils.findRequiredViewAsType(source, R.id.loliShowAttr, "field 'loliShowAttr'", ImageButton.class);
    target.tvDetailOrdername = Utils.findRequiredViewAsType(source, R.id.include_detail_ordername, "field 'tvDetailOrdername'", TextView.class);
    target.btnEdit = Utils.findRequiredViewAsType(source, R.id.ibtnEdit, "field 'btnEdit'", Button.class);
    // The delete button is first found as a plain View, so the same object can be cast into the
    // holder's Button field and also be given the click listener below.
    view = Utils.findRequiredView(source, R.id.ibtnDelete, "field 'btnDelete' and method 'onClick'");
    target.btnDelete = Utils.castView(view, R.id.ibtnDelete, "field 'btnDelete'", Button.class);
    btnDeleteView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap calls target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iolTotalQtyHeader = Utils.findRequiredViewAsType(source, R.id.iolTotalQtyHeader, "field 'iolTotalQtyHeader'", TextView.class);
    target.iolTotalQty = Utils.findRequiredViewAsType(source, R.id.iolTotalQty, "field 'iolTotalQty'", TextView.class);
    target.ipaAttributeQty = Utils.findRequiredViewAsType(source, R.id.ipaAttributeQty, "field 'ipaAttributeQty'", TextView.class);
    target.llProductHeader = Utils.findRequiredViewAsType(source, R.id.llProductHeader, "field 'llProductHeader'", LinearLayout.class);
    target.cardViewlayout = Utils.findRequiredViewAsType(source, R.id.cardViewlayout, "field 'cardViewlayout'", LinearLayout.class);
    target.llProduct = Utils.findRequiredViewAsType(source, R.id.llProduct, "field 'llProduct'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.loliProductName = null;
    target.loliIvProuductImage = null;
    target. include_detail_orderprice = null;
    target.loliRvProductAttributeList = null;
    target.btnAddQuantity = null;
    target.btnRemoveQuantity = null;
    target.txtShowQuantity = null;
    target.txtTotal = null;
    target.llAttribute = null;
    target.loliShowAttr = null;
    target.tvDetailOrdername = null;
    target.btnEdit = null;
    target.btnDelete = null;
    target.iolTotalQtyHeader = null;
    target.iolTotalQty = null;
    target.ipaAttributeQty = null;
    target.llProductHeader = null;
    target.cardViewlayout = null;
    target.llProduct = null;

    // Removing the listener releases the anonymous class, which holds a reference to the target
    // holder.
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;

    // Clearing target last is what makes the check at the top reject any later call.
    this.target = null;
  }
}
