/*
 * Shows a caller-supplied list of ProductItem entries in a RecyclerView, one card per item.
 * onCreateViewHolder inflates item_order_history_list into an OrderListViewHolder.
 * onBindViewHolder fills that holder's iohOrder* views on every bind, and fills its other ioh*
 * views as well when the order status is 81. Each item's isMisVisible flag, flipped by card or
 * label clicks and applied by changeAttributeVisibility, decides whether the item's attribute
 * panels are expanded. Because the flag lives on the item, the expanded state follows the product
 * rather than the recycled holder. All price texts share one currency prefix and one two-decimal
 * format.
 */
package com.elrotra.mone.views.adapters;

import android.app.Activity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.elrotra.model.entities.ProductItem;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.utils.CurrencyConverter;
import com.elrotra.mone.utils.FlipAnimation;
import com.elrotra.mone.views.widgets.SimpleViewAnimator;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class OrderHistoryForOrdersListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private static final String TAG = OrderHistoryForOrdersListAdapter.class.getSimpleName();
    /**
     * After the constructor this refers to the caller's own list, not a copy. add and remove
     * change that list, and modify expects the caller to have already changed the item in it.
     */
    ArrayList<ProductItem> malProducts = new ArrayList<>();
    public Activity context;
    public LayoutInflater inflater;
    /**
     * "#0.00" always prints two decimals, at least one integer digit and no grouping, so 10
     * becomes 10.00 and 0.5 becomes 0.50.
     */
    DecimalFormat formatter = new DecimalFormat("#0.00");
    /**
     * Both stay -1 until the constructor sets them; onBindViewHolder compares miOrderType with 0
     * and 1, and miOrderStatus with 81.
     */
    int miOrderType = -1;
    int miOrderStatus = -1;
    /**
     * Passed to CurrencyConverter.convert to build the prefix of every price text.
     */
    private String msCurrency;

    public OrderHistoryForOrdersListAdapter(Activity context, ArrayList<ProductItem> malProducts, String currency, int orderType, int oderStatus) {
        super();
        this.context = context;
        this.malProducts = malProducts;
        this.miOrderType = orderType;
        this.msCurrency = currency;
        this.miOrderStatus = oderStatus;
        // onCreateViewHolder does not use this inflater; it inflates from the parent's context
        // instead.
        inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * position may range from 0 to size. notifyItemInserted rebinds only the new slot and shifts
     * later rows, so position tags set on existing rows change only when those rows rebind.
     */
    public void add(int position, ProductItem item) {
        malProducts.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * ArrayList throws IndexOutOfBoundsException for a position outside 0 to size-1, before any
     * notify call is made.
     */
    public void remove(int position) {
        malProducts.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Only tells the RecyclerView to rebind this row; the item must already hold its new values.
     */
    public void modify(int position) {
        notifyItemChanged(position);
    }

    @Override
    public void onClick(View v) {
        // Expects the clicked view's tag to hold an Integer position; a null tag fails when
        // unboxed.
        int position = (int) v.getTag();
        ProductItem person = malProducts.get(position);
    }

    @Override
    public int getItemCount() {
        return malProducts.size();
    }

    @Override
    public OrderListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_order_history_list, parent, false);
        OrderListViewHolder vh = new OrderListViewHolder(v);

        // Storing the holder as the root view's tag lets code that holds only the view get back to
        // its holder.
        v.setTag(vh);


        return vh;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Holders are recycled, so the steps below set each view shown or gone explicitly instead
        // of relying on layout defaults.
        final ProductItem mProductItem = malProducts.get(position);
        // Both attribute RecyclerViews in the card are given this adapter, built with the flag
        // true.
        ProductAttrForOrderListAdapter attrAdapter = new ProductAttrForOrderListAdapter(context, mProductItem.getAttributes(), msCurrency, true);
        ProductAttrForOrderListAdapter attrAdapter2 = new ProductAttrForOrderListAdapter(context, mProductItem.getAttributes(), msCurrency, false);

        // The image URL is the base image URL joined directly to the item's image path. The
        // placeholder shows while loading and stays if the load fails.
        Glide.with(context)
                .load(MoneApp.getBaseImageUrl() + mProductItem.getProductImage())
                .placeholder(R.drawable.ic_place_holder)
                .error(R.drawable.ic_place_holder)
                .fitCenter()
                .into(((OrderListViewHolder) holder).iohOrderIvProuductImage);

        // The item's flag sets the expanded state only when there are attributes. With none, the
        // list is hidden but the arrow button is made visible.
        if (mProductItem.getAttributes() != null && mProductItem.getAttributes().size() > 0) {
            if (!mProductItem.isMisVisible()) {
                ((OrderListViewHolder) holder).llIohOrderProductAttrList.setVisibility(View.GONE);
                ((OrderListViewHolder) holder).iohOrderShowAttr.setImageResource(R.drawable.ic_arrow_down_large);
            } else {
                ((OrderListViewHolder) holder).llIohOrderProductAttrList.setVisibility(View.VISIBLE);
                ((OrderListViewHolder) holder).iohOrderShowAttr.setImageResource(R.drawable.ic_arrow_up_large);
            }
            ((OrderListViewHolder) holder).iohOrderProductAttrList.setVisibility(View.VISIBLE);

        } else {
            ((OrderListViewHolder) holder).iohOrderProductAttrList.setVisibility(View.GONE);
            ((OrderListViewHolder) holder).iohOrderShowAttr.setVisibility(View.VISIBLE);
        }

        // The name shows for any nonzero price, negative ones included, while the price lines
        // below need a price above zero.
        if (mProductItem.getPrice() != 0.0) {
            ((OrderListViewHolder) holder).iohOrderTxtProductName.setVisibility(View.VISIBLE);

            ((OrderListViewHolder) holder).iohOrderTxtProductName.setText(mProductItem.getProductName());
        } else {
            ((OrderListViewHolder) holder).iohOrderTxtProductName.setVisibility(View.GONE);
        }

        ((OrderListViewHolder) holder).include_detail_ordername.setText(mProductItem.getProductName());
        ((OrderListViewHolder) holder).includeOrder_detail_ordername.setText(mProductItem.getProductName());

        // The line total is price times quantity: price 2.5 and quantity 4 give "10.00" after the
        // currency prefix. A zero or negative price clears and hides both lines.
        if (mProductItem.getPrice() > 0) {
            ((OrderListViewHolder) holder).includeOrder_detail_orderprice.setText(CurrencyConverter.convert(msCurrency) + " " + formatter.format(mProductItem.getPrice() * mProductItem.getQuantity()));
            ((OrderListViewHolder) holder).include_detail_orderprice.setText(CurrencyConverter.convert(msCurrency) + " " + formatter.format(mProductItem.getPrice() * mProductItem.getQuantity()));
            ((OrderListViewHolder) holder).includeOrder_detail_orderprice.setVisibility(View.VISIBLE);
            ((OrderListViewHolder) holder).include_detail_orderprice.setVisibility(View.VISIBLE);
        } else {
            ((OrderListViewHolder) holder).includeOrder_detail_orderprice.setText("");
            ((OrderListViewHolder) holder).include_detail_orderprice.setText("");
            ((OrderListViewHolder) holder).includeOrder_detail_orderprice.setVisibility(View.GONE);
            ((OrderListViewHolder) holder).include_detail_orderprice.setVisibility(View.GONE);
        }
        // Status 81 shows this price even when the branch above hid it; in that case it shows
        // empty text.
        if (miOrderStatus == 81) {
            ((OrderListViewHolder) holder).includeOrder_detail_orderprice.setVisibility(View.VISIBLE);
        }

        // A zero-quantity item hides its product row.
        if (mProductItem.getQuantity() <= 0) {
            ((OrderListViewHolder) holder).llMainProduct.setVisibility(View.GONE);
        } else {
            ((OrderListViewHolder) holder).llMainProduct.setVisibility(View.VISIBLE);
        }


        // Type 0 writes the you_ordered_label string, then quantity X unit price, and only for a
        // positive price. Type 1 writes quantity X price without the label and leaves visibility
        // unchanged. Any other type keeps the text from an earlier bind. The unit price is joined
        // as is, not through formatter.
        if (miOrderType == 0) {
            if (mProductItem.getPrice() > 0) {
                ((OrderListViewHolder) holder).iohOrderTxtItemQty.setText(context.getString(R.string.you_ordered_label) + " " + mProductItem.getQuantity() + " X " + mProductItem.getPrice());
                ((OrderListViewHolder) holder).iohOrderTxtItemQty.setVisibility(View.VISIBLE);
            } else {
                ((OrderListViewHolder) holder).iohOrderTxtItemQty.setVisibility(View.GONE);
            }

        } else if (miOrderType == 1) {
            ((OrderListViewHolder) holder).iohOrderTxtItemQty.setText(mProductItem.getQuantity() + " X " + mProductItem.getPrice());

        }
        ((OrderListViewHolder) holder).iohOrderTxtTotalForProduct.setText(CurrencyConverter.convert(msCurrency) + " " + formatter.format(mProductItem.getProductTotal()));


        ((OrderListViewHolder) holder).cardView.setOnClickListener(new View.OnClickListener() {
            // Flips the item's flag and updates this holder at once without notifying the adapter;
            // the next bind reads the same flag and restores that state.
            @Override
            public void onClick(View v) {
                mProductItem.setMisVisible(!mProductItem.isMisVisible());
                changeAttributeVisibility(mProductItem, ((OrderListViewHolder) holder));
            }
        });

        ((OrderListViewHolder) holder).iohOrderProductAttrList.setLayoutManager(new LinearLayoutManager(context));
        ((OrderListViewHolder) holder).iohOrderProductAttrList.setAdapter(attrAdapter);
        ((OrderListViewHolder) holder).iohOrderShowAttr.setTag(position);

        // These ioh* views are filled only for status 81; for any other status they keep whatever
        // an earlier bind set.
        if (miOrderStatus == 81) {

            Glide.with(context)
                    .load(MoneApp.getBaseImageUrl() + mProductItem.getProductImage())
                    .placeholder(R.drawable.ic_place_holder)
                    .error(R.drawable.ic_place_holder)
                    .fitCenter()
                    .into(((OrderListViewHolder) holder).iohIvProuductImage);


            if (mProductItem.getAttributes() != null && mProductItem.getAttributes().size() > 0) {
                // Applies the item's current flag to both panels and the arrow, so the panels open
                // or closed as the card last left them.
                changeAttributeVisibility(mProductItem, ((OrderListViewHolder) holder));
                ((OrderListViewHolder) holder).iohProductAttrList.setVisibility(View.VISIBLE);
                ((OrderListViewHolder) holder).iohShowAttr.setVisibility(View.VISIBLE);
            } else {
                ((OrderListViewHolder) holder).iohProductAttrList.setVisibility(View.GONE);
                ((OrderListViewHolder) holder).iohShowAttr.setVisibility(View.GONE);
            }

            ((OrderListViewHolder) holder).iohTxtProductName.setText(mProductItem.getProductName());
            ((OrderListViewHolder) holder).iohTxtItemQty.setText(context.getString(R.string.you_inquired_label) + mProductItem.getQuantity() + context.getString(R.string.qty));
            // With a zero price the inquiry total is cleared.
            if (mProductItem.getPrice() != 0.0) {
                ((OrderListViewHolder) holder).iohTxtTotalForProduct.setText(CurrencyConverter.convert(msCurrency) + " " + formatter.format(mProductItem.getProductTotal()));
            } else {
                ((OrderListViewHolder) holder).iohTxtTotalForProduct.setText("");
            }


            ((OrderListViewHolder) holder).iohProductAttrList.setLayoutManager(new LinearLayoutManager(context));
            ((OrderListViewHolder) holder).iohProductAttrList.setAdapter(attrAdapter);
            ((OrderListViewHolder) holder).iohShowAttr.setTag(position);

            ((OrderListViewHolder) holder).iohShowAttr.setOnClickListener(new View.OnClickListener() {
                // Does the same toggle as the card click, but from the iohShowAttr label.
                @Override
                public void onClick(View v) {
                    mProductItem.setMisVisible(!mProductItem.isMisVisible());
                    changeAttributeVisibility(mProductItem, ((OrderListViewHolder) holder));
                }
            });
        }

        // Runs for every status, after both sections, so the total count reflects the whole item.
        setTotalQuantity(mProductItem, ((OrderListViewHolder) holder));
    }

    private void setTotalQuantity(ProductItem mProductItem, OrderListViewHolder holder) {
        int temp = 0;
        // Sum attribute quantities until the first attribute without a price
        for (int i = 0; mProductItem.getAttributes() != null && i < mProductItem.getAttributes().size(); i++) {
            if (mProductItem.getAttributes().get(i).getPrice() > 0.0) {
                temp = temp + mProductItem.getAttributes().get(i).getQuantity();
            } else {
                break;
            }
        }
        // The item's own quantity counts only when its price is nonzero.
        if (mProductItem.getPrice() != 0.0) {
            temp += mProductItem.getQuantity();
        }
        holder.iolTotalQty.setText(String.valueOf(temp));
    }


    /**
     * One flag drives both animators, so the two panels are always collapsed or expanded together.
     * Only the iohOrderShowAttr arrow icon changes with them.
     */
    private void changeAttributeVisibility(ProductItem mProductItem, OrderListViewHolder holder) {
        if (!mProductItem.isMisVisible()) {
            holder.llIohOrderProductAttrList.setVisibility(View.GONE);
            holder.llIohProductAttrList.setVisibility(View.GONE);
            holder.iohOrderShowAttr.setImageResource(R.drawable.ic_arrow_down_large);

        } else {
            holder.llIohOrderProductAttrList.setVisibility(View.VISIBLE);
            holder.llIohProductAttrList.setVisibility(View.VISIBLE);
            holder.iohOrderShowAttr.setImageResource(R.drawable.ic_arrow_up_large);

        }
    }

    /**
     * Builds a FlipAnimation from front to back. If front is already GONE, the animation is
     * reversed so the card turns back to front. It runs on animCard, not on either face.
     */
    private void flipCard(View frontView, View backView, View animCard) {
        FlipAnimation flipAnimation = new FlipAnimation(frontView, backView);

        if (frontView.getVisibility() == View.GONE) {
            flipAnimation.reverse();
        }
        animCard.startAnimation(flipAnimation);
    }

    /**
     * The id is the position itself, so ids shift whenever rows are inserted or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The fields are package-private so that the binding class in this package can assign them
     * directly.
     */
    public class OrderListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iohProductAttrList)
        RecyclerView iohProductAttrList;
        @BindView(R.id.iohTxtProductName)
        TextView iohTxtProductName;
        @BindView(R.id.iohTxtTotalForProduct)
        TextView iohTxtTotalForProduct;
        @BindView(R.id.iohTxtItemQty)
        TextView iohTxtItemQty;
        @BindView(R.id.iohShowAttr)
        TextView iohShowAttr;
        @BindView(R.id.iohIvProuductImage)
        ImageView iohIvProuductImage;
        @BindView(R.id.llIohProductAttrList)
        SimpleViewAnimator llIohProductAttrList;

        @BindView(R.id.iohOrderProductAttrList)
        RecyclerView iohOrderProductAttrList;
        @BindView(R.id.iohOrderTxtProductName)
        TextView iohOrderTxtProductName;
        @BindView(R.id.iohOrderTxtTotalForProduct)
        TextView iohOrderTxtTotalForProduct;
        @BindView(R.id.iohOrdTxtItemQty)
        TextView iohOrderTxtItemQty;
        @BindView(R.id.iohOrderShowAttr)
        ImageButton iohOrderShowAttr;
        @BindView(R.id.iohOrderIvProuductImage)
        ImageView iohOrderIvProuductImage;
        @BindView(R.id.llIohOrderProductAttrList)
        SimpleViewAnimator llIohOrderProductAttrList;
        @BindView(R.id.drawer_layout)
        LinearLayout rootLayout;
        @BindView(R.id.llOrder)
        LinearLayout frontLayout;
        @BindView(R.id.llInquiry)
        LinearLayout backLayout;

 /*       for history*/

        @BindView(R.id.includeOrder_detail_ordername)
        TextView includeOrder_detail_ordername;
        @BindView(R.id.include_detail_ordername)
        TextView include_detail_ordername;
        @BindView(R.id.includeOrder_detail_orderprice)
        TextView includeOrder_detail_orderprice;
        @BindView(R.id.include_detail_orderprice)
        TextView include_detail_orderprice;
        @BindView(R.id.llExpandHolder)
        LinearLayout llExpandHolder;


        @BindView(R.id.iolTotalQty)
        TextView iolTotalQty;
        @BindView(R.id.llMainProduct)
        LinearLayout llMainProduct;
        @BindView(R.id.card_view)
        CardView cardView;

        public OrderListViewHolder(View v) {
            super(v);
            // ButterKnife.bind fills every @BindView field from v through this holder's
            // _ViewBinding class; the fields are null until this line has run.
            ButterKnife.bind(this, v);

        }
    }
}
