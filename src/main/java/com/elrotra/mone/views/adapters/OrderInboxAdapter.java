/*
 * Shows merchant orders in a RecyclerView, with an optional load-more footer row that takes the
 * place of the last list entry. show_footer decides whether the last position is bound as a footer
 * or as a normal order row; getItemViewType reports that choice and onCreateViewHolder inflates
 * the matching layout. Order rows show customer, date, status colour and icon, a customer image
 * loaded by Glide, status text, type, rating and price. Taps on a row and on the footer button
 * both go to the AddOrderDetailListener given to the constructor, as an order position or a
 * load-more request.
 */
package com.elrotra.mone.views.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.elrotra.model.entities.MerchantOrderListingResponse;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.utils.CurrencyConverter;
import com.elrotra.mone.utils.Utility;
import com.elrotra.mone.views.listners.AddOrderDetailListener;

import java.util.ArrayList;

public class OrderInboxAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder; the two
     * must stay distinct.
     */
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;
    AddOrderDetailListener mAddOrderDetailListner;
    private ArrayList<MerchantOrderListingResponse> mOrderlist;
    private Context mContext;
    /**
     * When true, the last list entry is drawn as the footer rather than as an order; the setter
     * sends no notification, so rows change only when they are next asked for their type.
     */
    private boolean show_footer;

    public boolean isShow_footer() {
        return show_footer;
    }

    public void setShow_footer(boolean show_footer) {
        this.show_footer = show_footer;
    }

    /**
     * position must lie in 0..size; the list is the caller's own, so the item also appears there.
     */
    public void add(int position, MerchantOrderListingResponse item) {
        mOrderlist.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * The list holds MerchantOrderListingResponse objects, so a String item only matches if equals
     * allows it; otherwise indexOf is -1 and nothing is removed.
     */
    public void remove(String item) {
        int position = mOrderlist.indexOf(item);
        if (position < 0)
            return;
        mOrderlist.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * The list is kept by reference, so changes the caller makes later show up on the next bind or
     * count.
     */
    public OrderInboxAdapter(Context mContext, ArrayList<MerchantOrderListingResponse> mOrderlist, AddOrderDetailListener mAddOrderDetailListner) {
        this.mOrderlist = mOrderlist;
        this.mContext = mContext;
        this.mAddOrderDetailListner = mAddOrderDetailListner;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType only yields TYPE_ITEM or TYPE_FOOTER, so the null return after the
        // switch is not reached through it.
        switch (viewType) {
            case TYPE_ITEM:
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_inbox, parent, false);
                return new ViewHolder(v);
            case TYPE_FOOTER:
                View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_inbox_footer, parent, false);
                return new FooterViewHolder(v1);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // With show_footer false every row is an item. With it true and five entries, positions 0
        // to 3 are items and 4 is the footer; with an empty list size - 1 is -1 and no position
        // matches.
        if (!isShow_footer())
            return TYPE_ITEM;
        if (position == mOrderlist.size() - 1)
            return TYPE_FOOTER;
        return TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The entry is read before the holder check, so a footer position still needs a real list
        // element at its index, which getItemViewType provides by using the last one.
        final MerchantOrderListingResponse merchantOrderListingResponse = mOrderlist.get(position);
        if (holder instanceof ViewHolder) {
            final ViewHolder vh = (ViewHolder) holder;
            vh.txtCustomerName.setText(merchantOrderListingResponse.getCustomerName());
            vh.txtDate.setText(merchantOrderListingResponse.getOrderDateTime());
            // An entry whose own view type is 2 gets only its name and date set; the status
            // styling, image, texts, rating, price and click listener below are all skipped.
            if (merchantOrderListingResponse.getMiViewType() != 2) {
                // Status picks text colour and icon: 3, 4, 5, 6 and 100 use order_closed with
                // order_status_closed; 7, 8, 11 and 58 use order_open with order_status_open; 9,
                // 10 and 76 use order_cancelled with order_status_cancelled. Other codes leave the
                // colour and icon as the view already had them.
                switch (merchantOrderListingResponse.getStatus()) {
                    case 6:
                        vh.txtOrderStatus.setTextColor(ContextCompat.getColor(mContext, R.color.order_closed));
                        vh.vOrderstatusIcon.setBackgroundResource(R.drawable.order_status_closed);

                        break;
                    case 3:
                        vh.txtOrderStatus.setTextColor(ContextCompat.getColor(mContext, R.color.order_closed));
                        vh.vOrderstatusIcon.setBackgroundResource(R.drawable.order_status_closed);
                        break;
                    case 4:
                        vh.txtOrderStatus.setTextColor(ContextCompat.getColor(mContext, R.color.order_closed));
                        vh.vOrderstatusIcon.setBackgroundResource(R.drawable.order_status_closed);
                        break;
                    case 5:
                        vh.txtOrderStatus.setTextColor(ContextCompat.getColor(mContext, R.color.order_closed));
                        vh.vOrderstatusIcon.setBackgroundResource(R.drawable.order_status_closed);
                        break;
                    case 7:
                        vh.txtOrderStatus.setTextColor(ContextCompat.getColor(mContext, R.color.order_open));
                        vh.vOrderstatusIcon.setBackgroundResource(R.drawable.order_status_open);
                        break;
                    case 8:
                        vh.txtOrderStatus.setTextColor(ContextCompat.getColor(mContext, R.color.order_open));
                        vh.vOrderstatusIcon.setBackgroundResource(R.drawable.order_status_open);
                        break;
                    case 9:
                        vh.txtOrderStatus.setTextColor(ContextCompat.getColor(mContext, R.color.order_cancelled));
                        vh.vOrderstatusIcon.setBackgroundResource(R.drawable.order_status_cancelled);
                        break;
                    case 76:
                        vh.txtOrderStatus.setTextColor(ContextCompat.getColor(mContext, R.color.order_cancelled));
                        vh.vOrderstatusIcon.setBackgroundResource(R.drawable.order_status_cancelled);
                        break;
                    case 58:
                        vh.txtOrderStatus.setTextColor(ContextCompat.getColor(mContext, R.color.order_open));
                        vh.vOrderstatusIcon.setBackgroundResource(R.drawable.order_status_open);
                        break;
                    case 100:
                        vh.txtOrderStatus.setTextColor(ContextCompat.getColor(mContext, R.color.order_closed));
                        vh.vOrderstatusIcon.setBackgroundResource(R.drawable.order_status_closed);
                        break;
                    case 10:
                        vh.txtOrderStatus.setTextColor(ContextCompat.getColor(mContext, R.color.order_cancelled));
                        vh.vOrderstatusIcon.setBackgroundResource(R.drawable.order_status_cancelled);
                        break;
                    case 11:
                        vh.txtOrderStatus.setTextColor(ContextCompat.getColor(mContext, R.color.order_open));
                        vh.vOrderstatusIcon.setBackgroundResource(R.drawable.order_status_open);
                        break;
                }

                // The image URL is the app's base image URL with the customer image appended;
                // ic_user_registeration shows while loading and on error, and fitCenter scales the
                // result to fit the view.
                Glide.with(mContext)
                        .load(MoneApp.getBaseImageUrl() + merchantOrderListingResponse.getCustomerImage())
                        .placeholder(R.drawable.ic_user_registeration)
                        .fitCenter().error(R.drawable.ic_user_registeration)
                        .into(vh.mIvOrderImage);
                vh.txtOrderStatus.setText(Utility.getOrderStatus(merchantOrderListingResponse.getStatus()));
                vh.txtOrderType.setText(Utility.getOrderType(merchantOrderListingResponse.getOrderType()));
                // Rating is a string: null or "0" hides the view, while e.g. "4" shows "Rating :
                // 4" in primary_text. Integer.parseInt throws NumberFormatException for text that
                // is not a whole number, such as "4.5", failing the bind.
                if (merchantOrderListingResponse.getRating() != null) {
                    if (Integer.parseInt(merchantOrderListingResponse.getRating()) != 0) {
                        vh.txtOrderRating.setVisibility(View.VISIBLE);
                        vh.txtOrderRating.setText("Rating : " + merchantOrderListingResponse.getRating());
                        vh.txtOrderRating.setTextColor(ContextCompat.getColor(mContext, R.color.primary_text));
                    } else {
                        vh.txtOrderRating.setVisibility(View.GONE);

                    }
                } else {
                    vh.txtOrderRating.setVisibility(View.GONE);
                }

                // Price reads as the converted currency, one space, then the total passed through
                // String.valueOf and Utility.stringToStringDecimalFormat.
                vh.txtOrderPrice.setText(String.format("%s %s", CurrencyConverter.convert(merchantOrderListingResponse.getCurrency()), Utility.stringToStringDecimalFormat(String.valueOf(merchantOrderListingResponse.getTotal()))));

                vh.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time so list changes that do not
                        // trigger a rebind are reflected.
                        int clickedPosition = vh.getAdapterPosition();
                        if (clickedPosition != RecyclerView.NO_POSITION)
                            mAddOrderDetailListner.addOrderDetails(clickedPosition);
                    }
                });
            }
        } else if (holder instanceof FooterViewHolder) {
            // Binding always resets the footer to show the button and hide the progress bar; the
            // click swaps them after asking the listener for more orders, so the spinner stays
            // until the footer is bound again.
            final FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            footerViewHolder.pbLoadMoreProgress.setVisibility(View.GONE);
            footerViewHolder.mbtnOtherStores.setVisibility(View.VISIBLE);
            footerViewHolder.mbtnOtherStores.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mAddOrderDetailListner.callLoadMoreOrderList();
                    footerViewHolder.pbLoadMoreProgress.setVisibility(View.VISIBLE);
                    footerViewHolder.mbtnOtherStores.setVisibility(View.GONE);
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return mOrderlist.size();
    }

    /**
     * Holds the eight views of an order row, filled from the row view by ButterKnife.bind when the
     * constructor runs.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_orderitem_customName)
        public TextView txtCustomerName;

        @BindView(R.id.txt_orderitem_date)
        public TextView txtDate;

        @BindView(R.id.txt_orderitem_orderstatus)
        public TextView txtOrderStatus;

        @BindView(R.id.txt_orderitem_rating)
        public TextView txtOrderRating;

        @BindView(R.id.txt_orderitem_price)
        public TextView txtOrderPrice;

        @BindView(R.id.iv_orderitem_image)
        public ImageView mIvOrderImage;

        @BindView(R.id.v_orderstatus_icon)
        public View vOrderstatusIcon;

        @BindView(R.id.txtOrderType)
        TextView txtOrderType;

        public ViewHolder(View v) {
            super(v);
            // View v is the parent view of the layout
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Footer row holder; its two views are filled by ButterKnife.bind in the constructor and
     * toggled by onBindViewHolder.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.btnLoadMore)
        Button mbtnOtherStores;


        @BindView(R.id.pbLoadMoreProgress)
        ProgressBar pbLoadMoreProgress;

        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
