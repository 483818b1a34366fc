/*
 * Shows each product in the order list as a card with an image, a name, a price line, quantity
 * controls, a nested list of attribute groups and a subtotal, and keeps the shown quantities in
 * step with the product objects and the app cart. onBindViewHolder fills a row from malProducts
 * and stores the row position in the tags of its views. The add and remove listeners read that tag
 * back, change the quantity through manageQuantity, redraw the row with setTotalForSingleProduct
 * and setUIForQuantity, update the cart and ask the host activity to recompute the overall total.
 * The delete button confirms in a dialog, then remove drops the item from both the cart and the
 * list by the same position.
 */
package com.elrotra.mone.views.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.elrotra.model.entities.SelectedProductInfo;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.listners.MyOnClick;
import com.elrotra.mone.utils.CurrencyConverter;
import com.elrotra.mone.utils.Utility;
import com.elrotra.mone.views.activities.BaseScreen;
import com.elrotra.mone.views.listners.OrderListItemClickListener;

import java.util.ArrayList;

/**
 * The OrderListAdapter is used to display the products which are to get order.
 */
public class OrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "OrderListAdapter";

    /**
     *  mOnRecyclerItemClickListener lets the OrderListAdapter ask the host activity to recalculate the total.
     */
    OrderListItemClickListener mOnRecyclerItemClickListener;


    public Activity context;
    // List of products which are to get order.
    ArrayList<SelectedProductInfo> malProducts = new ArrayList<>();
    /**
     * Obtained in the constructor, although onCreateViewHolder inflates rows with an inflater
     * taken from the parent's context.
     */
    public LayoutInflater inflater;


    /**
     * Instantiates a new Order list adapter.
     *
     * @param context     the context
     * @param products the products
     */
    public OrderListAdapter(Activity context, ArrayList<SelectedProductInfo>
            products) {
        this.context = context;
        // The caller's list is stored as is, so changes made here through set and remove are seen
        // by whoever passed it in.
        this.malProducts = products;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The cast requires the activity to implement OrderListItemClickListener; otherwise
        // construction fails with a ClassCastException.
        mOnRecyclerItemClickListener = (OrderListItemClickListener) context;
    }

    /**
     * Add a item to products list
     */
    public void add(int position, SelectedProductInfo items) {
        // Replaces the entry at position rather than inserting one, so position must already be
        // below getItemCount(). The incoming item is reset to quantity 1 first.
        items.setQuantity(1);
        malProducts.set(position, items);
        notifyItemInserted(position);
        notifyItemRangeChanged(0, getItemCount());
        notifyDataSetChanged();
        notifyItemChanged(position);
    }

    /**
     * Remove a item from product list
     */
    public void remove(int position) {
        // The cart and malProducts are both indexed by this position, so the two must hold the
        // items in the same order. The cart is changed first.
        MoneApp.getMyCart().removeFromCart(position);
        malProducts.remove(position);
        notifyItemRemoved(position);
        // rebind the following rows so their position tags match the list again
        notifyItemRangeChanged(position, getItemCount());
    }

    /**
     * Changes no data; it only tells the RecyclerView to redraw, including a full rebind through
     * notifyDataSetChanged.
     */
    public void modify(int position) {
        notifyItemInserted(position);
        notifyDataSetChanged();
        notifyItemChanged(position);
    }

    /**
     * Sets the same quantity on the product and on each of its selected attribute groups, so the
     * attribute rows and the subtotal move together. A null attribute list is skipped by the loop
     * condition. Returns true only for a quantity of 1 or more, so 0 gives false.
     */
    private boolean manageQuantity(SelectedProductInfo data, int quantity) {
        boolean isAdded = false;
        data.setQuantity(quantity);
        for ( int index = 0; data.getMalSelectedProductGroupAttrs() != null && index < data.getMalSelectedProductGroupAttrs().size(); index++) {
            data.getMalSelectedProductGroupAttrs().get(index)
                    .setQuantity(quantity);
        }

        if (quantity > 0) {
            isAdded = true;
        }
        return isAdded;
    }

    @Override
    public int getItemCount() {
        return malProducts.size();
    }

    /**
     * Instantiates a new Order list view holder.
     */
    @Override
    public OrderListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated without attaching to the parent, because the RecyclerView attaches
        // them itself. The holder stored as the tag here is replaced with the row position at the
        // end of onBindViewHolder.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_list, parent, false);
        OrderListViewHolder orderListViewHolder = new OrderListViewHolder(v);
        v.setTag(orderListViewHolder);
        return orderListViewHolder;
    }

    /**
     * Functions to display Product details.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int miPosition) {
        // The position is used directly as an index into malProducts. It is also copied into
        // miPosition and into several view tags below, which the click listeners later use to find
        // the item.
        final SelectedProductInfo productInfo = malProducts.get(miPosition);
        final OrderListViewHolder mOrderListViewHolder = (OrderListViewHolder)holder;
        mOrderListViewHolder.btnAddQuantity.setTag(miPosition);
        mOrderListViewHolder.btnRemoveQuantity.setTag(miPosition);
        // getDimension returns pixels as a float. It is truncated to int for both the layout size
        // and the size Glide decodes at, so a 56.7 px dimension becomes 56.
        float imageSize = context.getResources().getDimension(R.dimen.branch_image_size);
        /*Set adapter height and width to keep uniformity in deviation of screen*/
        context.getResources().getDimension(R.dimen.branch_image_size);
        ViewGroup.LayoutParams layoutParams =  mOrderListViewHolder.loliIvProuductImage.getLayoutParams();
        layoutParams.width = (int) imageSize;
        layoutParams.height = (int) imageSize;
        // The image URL is the app's base image URL followed by the product's image path. The
        // placeholder shows while loading and also on error, and the application context ties the
        // load to the application rather than to this activity.
        Glide.with(context.getApplicationContext()).load(MoneApp.getBaseImageUrl() + productInfo.getProductImage())
                .placeholder(R.drawable.ic_place_holder).override((int) imageSize, (int) imageSize)
                .dontAnimate().error(R.drawable.ic_place_holder).into( mOrderListViewHolder.loliIvProuductImage);
        mOrderListViewHolder.loliIvProuductImage.setLayoutParams(layoutParams);

        mOrderListViewHolder.miPosition = miPosition;
        // A new filter is set on every bind, limiting typed quantities to 1 through 9999.
        mOrderListViewHolder.txtShowQuantity.setFilters(new InputFilter[]{new InputFilterMinMax("1", "9999")});
        // setUIForQuantity first sets both buttons from the quantity and the stock; the check
        // below then disables decrement again for quantity 1.
        setUIForQuantity(productInfo.getQuantity(), productInfo, mOrderListViewHolder);
        mOrderListViewHolder.txtShowQuantity.setText(String.valueOf(productInfo.getQuantity()));

        if (productInfo.getQuantity() == 1) {
            mOrderListViewHolder.btnRemoveQuantity.setEnabled(false);
        } else {
            mOrderListViewHolder.btnRemoveQuantity.setEnabled(true);
        }

        // The row total comes from the product's own getTotalForProduct. Zero or a negative value
        // shows as blank; otherwise 25.0, for example, shows as the CurrencyConverter text, a
        // space, and 25.00.
        double mfltAmmount = productInfo.getTotalForProduct();
        if (mfltAmmount > 0) {
            mOrderListViewHolder.txtTotal.setText(CurrencyConverter.convert(productInfo.getCurrency()) + " "
                    + (String.format("%.2f", mfltAmmount)));
        } else {
            mOrderListViewHolder.txtTotal.setText("");
        }
        // The price line shows price times quantity: price 10.0 and quantity 3 pass 30.0 to
        // Utility for formatting. A price of exactly zero hides the line.
        if (productInfo.getPrice() != 0) {
            mOrderListViewHolder. include_detail_orderprice.setText(CurrencyConverter.convert(productInfo.getCurrency()) + " "
                    +Utility.stringToStringDecimalFormat( String.valueOf(productInfo.getPrice()* productInfo.getQuantity())));
            mOrderListViewHolder. include_detail_orderprice.setVisibility(View.VISIBLE);
        }else {
            mOrderListViewHolder. include_detail_orderprice.setText("");
            mOrderListViewHolder. include_detail_orderprice.setVisibility(View.GONE);
        }

        // A positive quantity with a non-zero price shows, for example, 3 X 10.0. A quantity of 0
        // or less hides the whole llProduct block instead.
        if(productInfo.getQuantity() > 0) {
            if(productInfo.getPrice() == 0)
            {
                mOrderListViewHolder.ipaAttributeQty.setText("");
                mOrderListViewHolder.ipaAttributeQty.setVisibility(View.GONE);
            }else {
                mOrderListViewHolder.ipaAttributeQty.setText(productInfo.getQuantity() + " X " + productInfo.getPrice());
                mOrderListViewHolder.ipaAttributeQty.setVisibility(View.VISIBLE);
            }

        } else {
            mOrderListViewHolder.ipaAttributeQty.setText("");
            mOrderListViewHolder.llProduct.setVisibility(View.GONE);
        }
        // A new attribute adapter is built on each bind from this product's attribute list, since
        // miPosition equals the bound position, and it shows amounts in the product currency.
        ProductGroupAttrAdapter productGroupAttrAdapter = new ProductGroupAttrAdapter(context,
                malProducts.get(mOrderListViewHolder.miPosition).getMalSelectedProductGroupAttrs(), productInfo.getCurrency());

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        mOrderListViewHolder.loliRvProductAttributeList.setLayoutManager(layoutManager);
        mOrderListViewHolder.loliRvProductAttributeList.setAdapter(productGroupAttrAdapter);
        mOrderListViewHolder.loliShowAttr.setVisibility(View.VISIBLE);
        // Fills the header's quantity and amount from the attribute groups and the product; the
        // tally is traced in setTotalForSingleProduct.
        setTotalForSingleProduct(malProducts.get(mOrderListViewHolder.miPosition), mOrderListViewHolder,
                productInfo.getCurrency());
        /**
         * Display or hide product attribute listing onclick.
         */
        mOrderListViewHolder.cardViewlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (productInfo != null && productInfo.isMisVisible()) {
                    productInfo.setMisVisible(false);
                } else {
                    productInfo.setMisVisible(true);
                }
                if (!productInfo.isMisVisible()) {
                    mOrderListViewHolder.llAttribute.setVisibility(View.GONE);
                    mOrderListViewHolder.loliShowAttr.setImageResource(R.drawable.ic_arrow_down_large);
                } else {
                    mOrderListViewHolder.llAttribute.setVisibility(View.VISIBLE);
                    mOrderListViewHolder.loliShowAttr.setImageResource(R.drawable.ic_arrow_up_large);
                }
            }
        });
        mOrderListViewHolder.loliShowAttr.setVisibility(View.VISIBLE);
        /**
         * On choose quantity button.
         */
        mOrderListViewHolder.btnAddQuantity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position comes from the button's tag, which is set on each bind, rather than
                // from the captured miPosition.
                int pos = (int) v.getTag();
                SelectedProductInfo item = malProducts.get(pos);
                int quantity = item.getQuantity() + 1;
                // manageQuantity must run before the redraw so that setTotalForSingleProduct reads
                // the new quantities on the product and its attributes. For example, quantity 2
                // becomes 3, and with price 10.0 the line reads 3 X 10.0.
                manageQuantity(item, quantity);
                mOrderListViewHolder.txtShowQuantity.setText("" + quantity);
                // The header uses the product's currency and the same subtotal as the bind path.
                setTotalForSingleProduct(item, mOrderListViewHolder, item.getCurrency());
                mOrderListViewHolder.ipaAttributeQty.setText(quantity + " X " + String.valueOf(item.getPrice()));
                mOrderListViewHolder. include_detail_orderprice.setText(CurrencyConverter.convert(item.getCurrency()) + " "
                        +Utility.stringToStringDecimalFormat( String.valueOf(item.getPrice()* item.getQuantity())));
                setUIForQuantity(quantity, item, mOrderListViewHolder);
                // Moves the cursor to the end of the quantity text.
                mOrderListViewHolder.txtShowQuantity.setSelection(mOrderListViewHolder.txtShowQuantity.getText().length());

                // The item is already the object held in the list, so this set stores the same
                // reference. The cart update and onCalculateTotal then let the host recompute the
                // order total from the new quantity.
                malProducts.set(pos, item);
                MoneApp.getMyCart().changeProductQty(quantity, pos);

                mOnRecyclerItemClickListener.onCalculateTotal();
            }
        });
        /**
         * On remove quantity button.
         */
        mOrderListViewHolder.btnRemoveQuantity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = (int) v.getTag();
                SelectedProductInfo item = malProducts.get(pos);
                // Every path in this adapter that shows quantity 1 disables this button, so a
                // click starts from 2 or more. The steps after this mirror the add button with one
                // subtracted.
                int quantity = item.getQuantity() - 1;
                manageQuantity(item, quantity);
                mOrderListViewHolder.txtShowQuantity.setText("" + quantity);
                setTotalForSingleProduct(item, mOrderListViewHolder, item.getCurrency());
                mOrderListViewHolder.ipaAttributeQty.setText(quantity + " X " + String.valueOf(item.getPrice()));
                mOrderListViewHolder. include_detail_orderprice.setText(CurrencyConverter.convert(item.getCurrency()) + " "
                        +Utility.stringToStringDecimalFormat( String.valueOf(item.getPrice()* item.getQuantity())));
                setUIForQuantity(quantity, item, mOrderListViewHolder);
                mOrderListViewHolder.txtShowQuantity.setSelection(mOrderListViewHolder.txtShowQuantity.getText().length());
                malProducts.set(pos, item);
                MoneApp.getMyCart().changeProductQty(quantity, pos);
                mOnRecyclerItemClickListener.onCalculateTotal();
            }
        });
        // With an SKU, the SKU name goes in the detail line and is appended to the product name
        // with " - ". Without one, the detail line repeats the product name and is hidden when the
        // price is zero.
        if(productInfo.isHaveSKU())
        {
            mOrderListViewHolder.tvDetailOrdername.setText(productInfo.getSKUName());
            mOrderListViewHolder.loliProductName.setText(productInfo.getProductName()+" - "+ productInfo.getSKUName());
        }else
        {
            if(productInfo.getPrice() == 0){
                mOrderListViewHolder.tvDetailOrdername.setVisibility(View.GONE);
            }else {
                mOrderListViewHolder.tvDetailOrdername.setVisibility(View.VISIBLE);
                mOrderListViewHolder.tvDetailOrdername.setText(productInfo.getProductName());
            }
            mOrderListViewHolder.loliProductName.setText(productInfo.getProductName());

        }
        productGroupAttrAdapter.notifyDataSetChanged();
        // The tags are set again after the listeners are attached. Every view gets the same
        // position, which the add and remove listeners read back on click.
        mOrderListViewHolder.btnAddQuantity.setTag(mOrderListViewHolder.miPosition);
        mOrderListViewHolder.btnRemoveQuantity.setTag(mOrderListViewHolder.miPosition);
        mOrderListViewHolder.txtShowQuantity.setTag(mOrderListViewHolder.miPosition);
        mOrderListViewHolder.loliShowAttr.setTag(mOrderListViewHolder.miPosition);
        mOrderListViewHolder.txtTotal.setTag(mOrderListViewHolder.miPosition);
        mOrderListViewHolder.btnDelete.setTag(mOrderListViewHolder.miPosition);
        mOrderListViewHolder.btnEdit.setTag(mOrderListViewHolder.miPosition);
        // Overwrites the holder that onCreateViewHolder stored as this view's tag.
        mOrderListViewHolder.itemView.setTag(mOrderListViewHolder.miPosition);

    }

    /**
     * Returns the list the adapter works on, so callers share it with the adapter.
     */
    public ArrayList<SelectedProductInfo> getMalProducts() {
        return malProducts;
    }


    /**
     * Calculate sub total and set to ui.
     * @param mpdtInfo the product info
     * @param holder   the holder
     * @param currency the currency
     */

    public void setTotalForSingleProduct(SelectedProductInfo mpdtInfo, OrderListViewHolder holder, String currency) {
        // Tally example: attribute groups priced 2.5 with quantity 2 and 0.0 with quantity 2, and
        // the product priced 10.0 with quantity 2. The loop gives quantity 2 and amount 5.0. The
        // product then raises the quantity to 4 and the amount to 25.0, so the header shows 4 and
        // the currency text followed by 25.00.
        double mfltSubTotal = 0.0;
        int subTotalQuantity = 0;
        ArrayList listGroups = mpdtInfo.getMalSelectedProductGroupAttrs();
        // Expects getMalSelectedProductGroupAttrs to return a non-null list. The text views are
        // written inside the loop, so only the last write is what remains shown.
        for ( int index = 0; index < listGroups.size(); index++) {
            if (((SelectedProductInfo.SelectedProductGroupAttr) listGroups.get(index)).getPrice() > 0) {
                subTotalQuantity += ((SelectedProductInfo.SelectedProductGroupAttr) listGroups.get(index)).getQuantity();
                mfltSubTotal += (((SelectedProductInfo.SelectedProductGroupAttr) listGroups.get(index)).getPrice()
                        * ((SelectedProductInfo.SelectedProductGroupAttr) listGroups.get(index)).getQuantity());
                holder.iolTotalQty.setText(String.valueOf(subTotalQuantity));
                holder.iolTotalQtyHeader.setText(CurrencyConverter.convert(currency) + " " + (String.format("%.2f", mfltSubTotal)));
            } else {
				// Unpriced attributes are skipped; priced ones after them are still counted.
				continue;
            }
        }
        // The product's own quantity counts toward the shown quantity whenever its price is
        // non-zero, but its amount is added below only when the price is positive.
        if (mpdtInfo.getQuantity() > 0 && mpdtInfo.getPrice() != 0) {
            subTotalQuantity += mpdtInfo.getQuantity();
            holder.iolTotalQty.setText(String.valueOf(subTotalQuantity));
            holder.iolTotalQtyHeader.setText(CurrencyConverter.convert(currency) + " " + (String.format("%.2f", mfltSubTotal)));
        }
        // If no attribute group and not the product has a positive price, neither text view is
        // written, so they keep whatever text they held before.
        if(mpdtInfo.getPrice()>0)
        {
            mfltSubTotal =(mfltSubTotal + (mpdtInfo.getPrice()*mpdtInfo.getQuantity()));
            holder.iolTotalQty.setText(String.valueOf(subTotalQuantity));
            holder.iolTotalQtyHeader.setText(CurrencyConverter.convert(currency) + " " + (String.format("%.2f", mfltSubTotal)));
        }
    }

    /**
     * Change the ui on basic of quantity.
     * @param quantity the quantity
     * @param pinfo    the product info
     * @param holder   the holder
     */
    public void setUIForQuantity(int quantity, SelectedProductInfo pinfo, OrderListViewHolder holder) {
        // Example with stock 5: quantity 3 enables both buttons, quantity 5 disables add and keeps
        // remove on, and quantity 1 enables add and disables remove. When out-of-stock ordering is
        // allowed, the limit becomes 9999 instead.
        int nStock = pinfo.getStock();
        if(pinfo.isAllowOutOfStock())
        {
            nStock = 9999;
        }
        // Strictly between 1 and stock both buttons are on. Quantities at or above stock disable
        // increment.
        if (quantity > 1 && quantity < nStock) {
            holder.btnAddQuantity.setEnabled(true);
            holder.btnAddQuantity.setBackgroundResource(R.drawable.product_qnty_back);
            holder.btnRemoveQuantity.setEnabled(true);
            holder.btnRemoveQuantity.setBackgroundResource(R.drawable.product_qnty_back);
        } else {
            // At or above the stock limit, increment is disabled; decrement stays on unless the
            // quantity is 1.
            if (quantity >= nStock) {
                if (quantity == 1) {
                    holder.btnRemoveQuantity.setEnabled(false);
                    holder.btnRemoveQuantity.setBackgroundResource(R.drawable.product_qnty_diable_back);
                } else {
                    holder.btnRemoveQuantity.setEnabled(true);
                    holder.btnRemoveQuantity.setBackgroundResource(R.drawable.product_qnty_back);
                }
                holder.btnAddQuantity.setEnabled(false);
                holder.btnAddQuantity.setBackgroundResource(R.drawable.product_qnty_diable_back);
            } else if (quantity == 1) {
                holder.btnAddQuantity.setEnabled(true);
                holder.btnAddQuantity.setBackgroundResource(R.drawable.product_qnty_back);
                holder.btnRemoveQuantity.setEnabled(false);
                holder.btnRemoveQuantity.setBackgroundResource(R.drawable.product_qnty_diable_back);
            }
        }
    }


    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so the RecyclerView only
        // reuses a holder for the position it was created for. This costs one holder per row.
        return position;
    }
    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when an item before it is removed.
        return position;
    }

    /**
     * The type Order list view holder.
     */
    public class OrderListViewHolder extends RecyclerView.ViewHolder {
        // holder to initiate view components using Butter Knife.

        @BindView(R.id.loliProductName) TextView loliProductName;
        @BindView(R.id.loliIvProuductImage) ImageView loliIvProuductImage;
        @BindView(R.id.include_detail_orderprice) TextView include_detail_orderprice;
        @BindView(R.id.loliRvProductAttributeList) RecyclerView loliRvProductAttributeList;
        @BindView(R.id.iolBtnAddQuantity) ImageButton btnAddQuantity;
        @BindView(R.id.iolBtnRemoveQuantity) ImageButton btnRemoveQuantity;
        @BindView(R.id.iolTxtShowQuantity) EditText txtShowQuantity;
        @BindView(R.id.iolTvTotalForProduct) TextView txtTotal;
        @BindView(R.id.llAttribute) LinearLayout llAttribute;
        @BindView(R.id.loliShowAttr) ImageButton loliShowAttr;
        @BindView(R.id.include_detail_ordername) TextView tvDetailOrdername;
        @BindView(R.id.ibtnEdit) Button btnEdit;
        @BindView(R.id.ibtnDelete) Button btnDelete;
        @BindView(R.id.iolTotalQtyHeader)
        TextView iolTotalQtyHeader;
        @BindView(R.id.iolTotalQty)
        TextView iolTotalQty;
        @BindView(R.id.ipaAttributeQty)
        TextView ipaAttributeQty;
        @BindView(R.id.llProductHeader)
        LinearLayout llProductHeader;
        @BindView(R.id.cardViewlayout)
        LinearLayout cardViewlayout;
        @BindView(R.id.llProduct)
        LinearLayout llProduct;

        /**
         * Position of the item this holder last showed, set near the start of each bind.
         */
        int miPosition;

        /**
         * Instantiates a new Order list view holder.
         *
         * @param view the view
         */
        public OrderListViewHolder(View view) {
            super(view);
            // Fills the annotated fields and wires ibtnDelete to onClick through the binding
            // class.
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.ibtnDelete)
        public void onClick(View view) {

            // Asks for confirmation before deleting; only the positive button removes the item.
            Utility.showDialogWithTwoHandleButtonClick(context, context.getString(R.string.app_name_mone)
                    , context.getString(R.string.msg_sure_delete_confirmation),
                    context.getString(R.string.btn_yes), context.getString(R.string.btn_no)
                    , 124, new MyOnClick() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // getAdapterPosition gives the row's index when the user confirms,
                            // which still matches after earlier rows were removed. The host total
                            // is then recomputed, and an empty list sends the user to the
                            // marketplace through BaseScreen, so context must be a BaseScreen in
                            // that case.
                            remove(getAdapterPosition());
                            mOnRecyclerItemClickListener.onCalculateTotal();
                            if (malProducts.size() <= 0) {
                                ((BaseScreen) context).redirectUserToMarketPlace();
                            }

                        }
                    } , new MyOnClick() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
        }
    }
    // input filter class to set the range of the value which user can enter.
    class InputFilterMinMax implements InputFilter {

        private int min;
        private int max;

        public InputFilterMinMax(int min, int max) {
            this.min = min;
            this.max = max;
        }

        /**
         * Both bounds are parsed with Integer.parseInt, so a non-numeric bound throws during
         * construction.
         */
        public InputFilterMinMax(String min, String max) {
            this.min = Integer.parseInt(min);
            this.max = Integer.parseInt(max);
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Returning null keeps the edit as typed; returning an empty string drops the new
            // characters. With bounds 1 and 9999, typing 5 into an empty field gives 5 and is
            // kept, typing 0 gives 0 and is dropped, and adding a digit to 9999 gives 99990 and is
            // dropped.
            try {
                // The candidate is the old text with the range dstart..dend replaced by the new
                // input.
                int input = Integer.parseInt(dest.subSequence(0, dstart).toString()
                        + source.subSequence(start, end).toString()
                        + dest.subSequence(dend, dest.length()).toString());
                if (isInRange(min, max, input))
                    return null;
            } catch (NumberFormatException nfe) {
            }
            // A candidate that is not an int, such as the empty text left after deleting every
            // digit, reaches this line. For a deletion the empty replacement leaves the deletion
            // in place.
            return "";
        }

        private boolean isInRange(int a, int b, int c) {
            // Accepts the bounds in either order, inclusive at both ends: (1, 9999) and (9999, 1)
            // both accept 1 and 9999 and reject 0.
            return b > a ? c >= a && c <= b : c >= b && c <= a;
        }
    }
}
