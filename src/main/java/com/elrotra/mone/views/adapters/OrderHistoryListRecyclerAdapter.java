/*
 * Shows a list of past orders in a RecyclerView, one inflated row per OrderHistoryDetail, with
 * store, date, price, status text, a status colour and icon, and the order type. The list passed
 * in is used directly, so add and remove change the caller's list and send the matching insert or
 * remove notification. The context passed to the constructor also serves as both click listeners:
 * tapping a row reports its position to one, and tapping the return text reports it to the other.
 */
package com.elrotra.mone.views.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.model.entities.OrderHistoryDetail;
import com.elrotra.mone.R;
import com.elrotra.mone.utils.CurrencyConverter;
import com.elrotra.mone.utils.Utility;
import com.elrotra.mone.views.listners.OnRecyclerItemClickListener;
import com.elrotra.mone.views.listners.onReturnClickListners;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class OrderHistoryListRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * Two decimal places, at least one integer digit and no grouping: 5 gives "5.00", 1234.5 gives
     * "1234.50", 0.456 gives "0.46".
     */
    DecimalFormat formatter = new DecimalFormat("#0.00");
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    public onReturnClickListners mClickListner;
    private ArrayList<OrderHistoryDetail> mOrderHistorylist;
    private Context mContext;

    /**
     * The context must implement both OnRecyclerItemClickListener and onReturnClickListners;
     * otherwise a cast here throws ClassCastException when the adapter is built.
     */
    public OrderHistoryListRecyclerAdapter(Context mContext, ArrayList<OrderHistoryDetail> mOrderHistorylist) {
        this.mOrderHistorylist = mOrderHistorylist;
        this.mContext = mContext;
        mOnRecyclerItemClickListener = (OnRecyclerItemClickListener) mContext;
        mClickListner = (onReturnClickListners) mContext;
    }


    /**
     * position must lie in 0..size; the list add throws IndexOutOfBoundsException otherwise,
     * before any notification is sent.
     */
    public void add(int position, OrderHistoryDetail item) {
        mOrderHistorylist.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * The list holds OrderHistoryDetail objects, so indexOf on a String only matches if equals
     * says so; with no match the position is -1 and nothing is removed.
     */
    public void remove(String item) {
        int position = mOrderHistorylist.indexOf(item);
        if (position < 0)
            return;
        mOrderHistorylist.remove(position);
        notifyItemRemoved(position);

    }

    /**
     * viewType is ignored, so every row inflates orderhistory_list_item; attachToRoot false lets
     * RecyclerView attach the view itself while the parent still supplies its layout params.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.orderhistory_list_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder vh = (ViewHolder) holder;
        final OrderHistoryDetail orderHistoryDetail = mOrderHistorylist.get(position);
        vh.txtStoreName.setText(orderHistoryDetail.getStoreName());
        vh.txtOrderDate.setText(mOrderHistorylist.get(position).getDate());
        // Price text is the converted currency, a space, then the formatted total, e.g. a total of
        // 12.5 gives the converted text followed by " 12.50".
        vh.txtOrderPrice.setText(CurrencyConverter.convert(orderHistoryDetail.getCurrency()) + " " + formatter.format(orderHistoryDetail.getTotal()));
        // Concatenating with "" makes the status a String, so a numeric status is shown as its
        // digits rather than passed to the setText overload that takes a resource id.
        vh.txtOrderStatus.setText("" + orderHistoryDetail.getOrderStatus());
        // The status code picks the text colour and icon background: 3, 4, 5, 6, 79, 80 and 100
        // use order_delivered with order_status_closed; 7, 8, 11, 58 and 81 use order_open with
        // order_status_open; 9, 10, 76 and 82 use order_cancelled with order_status_cancelled. Any
        // other code sets neither, so the row keeps whatever colour and icon its view already had.
        if (orderHistoryDetail.getStatus() == 3) {
            vh.txtOrderStatus.setTextColor(ContextCompat.getColor(mContext,R.color.order_delivered));
            vh.mIvStatusImage.setBackgroundResource(R.drawable.order_status_closed);

        } else if (mOrderHistorylist.get(position).getStatus() == 4) {
            vh.txtOrderStatus.setTextColor(ContextCompat.getColor(mContext,R.color.order_delivered));
            vh.mIvStatusImage.setBackgroundResource(R.drawable.order_status_closed);
        } else if (mOrderHistorylist.get(position).getStatus() == 5) {
            vh.txtOrderStatus.setTextColor(ContextCompat.getColor(mContext,R.color.order_delivered));
            vh.mIvStatusImage.setBackgroundResource(R.drawable.order_status_closed);
        } else if (mOrderHistorylist.get(position).getStatus() == 6) {
            vh.txtOrderStatus.setTextColor(ContextCompat.getColor(mContext,R.color.order_delivered));
            vh.mIvStatusImage.setBackgroundResource(R.drawable.order_status_closed);
        } else if (mOrderHistorylist.get(position).getStatus() == 7) {
            vh.txtOrderStatus.setTextColor(ContextCompat.getColor(mContext,R.color.order_open));
            vh.mIvStatusImage.setBackgroundResource(R.drawable.order_status_open);
        } else if (mOrderHistorylist.get(position).getStatus() == 8) {
            vh.txtOrderStatus.setTextColor(ContextCompat.getColor(mContext,R.color.order_open));
            vh.mIvStatusImage.setBackgroundResource(R.drawable.order_status_open);
        } else if (mOrderHistorylist.get(position).getStatus() == 9) {
            vh.txtOrderStatus.setTextColor(ContextCompat.getColor(mContext,R.color.order_cancelled));
            vh.mIvStatusImage.setBackgroundResource(R.drawable.order_status_cancelled);
        } else if (mOrderHistorylist.get(position).getStatus() == 76) {
            vh.txtOrderStatus.setTextColor(ContextCompat.getColor(mContext,R.color.order_cancelled));
            vh.mIvStatusImage.setBackgroundResource(R.drawable.order_status_cancelled);
        } else if (mOrderHistorylist.get(position).getStatus() == 58) {
            vh.txtOrderStatus.setTextColor(ContextCompat.getColor(mContext,R.color.order_open));
            vh.mIvStatusImage.setBackgroundResource(R.drawable.order_status_open);
        }else if (mOrderHistorylist.get(position).getStatus() == 100) {
            vh.txtOrderStatus.setTextColor(ContextCompat.getColor(mContext,R.color.order_delivered));
            vh.mIvStatusImage.setBackgroundResource(R.drawable.order_status_closed);
        }else if(mOrderHistorylist.get(position).getStatus()==79){
            vh.txtOrderStatus.setTextColor(ContextCompat.getColor(mContext,R.color.order_delivered));
            vh.mIvStatusImage.setBackgroundResource(R.drawable.order_status_closed);
        }else if(mOrderHistorylist.get(position).getStatus()==80){
            vh.txtOrderStatus.setTextColor(ContextCompat.getColor(mContext,R.color.order_delivered));
            vh.mIvStatusImage.setBackgroundResource(R.drawable.order_status_closed);
        }else if(mOrderHistorylist.get(position).getStatus()==81){
            vh.txtOrderStatus.setTextColor(ContextCompat.getColor(mContext,R.color.order_open));
            vh.mIvStatusImage.setBackgroundResource(R.drawable.order_status_open);
        }else if(mOrderHistorylist.get(position).getStatus()==82){
            vh.txtOrderStatus.setTextColor(ContextCompat.getColor(mContext,R.color.order_cancelled));
            vh.mIvStatusImage.setBackgroundResource(R.drawable.order_status_cancelled);
        }else if(mOrderHistorylist.get(position).getStatus()==10){
            vh.txtOrderStatus.setTextColor(ContextCompat.getColor(mContext,R.color.order_cancelled));
            vh.mIvStatusImage.setBackgroundResource(R.drawable.order_status_cancelled);
        }else if(mOrderHistorylist.get(position).getStatus()==11){
            vh.txtOrderStatus.setTextColor(ContextCompat.getColor(mContext,R.color.order_open));
            vh.mIvStatusImage.setBackgroundResource(R.drawable.order_status_open);
        }
        // Utility.getOrderType turns the order type into the label text, and the raw type is
        // logged at error level on every bind under the tag "Type: ".
        vh.olOrderType.setText(Utility.getOrderType(orderHistoryDetail.getOrderType()));
        Log.e("Type: ", orderHistoryDetail.getOrderType()+"");

        // Both listeners capture the position given to this bind call and pass that same value on
        // when tapped.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnRecyclerItemClickListener.onItemClick(position);
            }
        });

        vh.olReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mClickListner.onPositionClicked(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mOrderHistorylist.size();
    }

    /**
     * Returns the position as the view type, so every row has its own type; RecyclerView only
     * reuses a holder for a row with an equal type, and onCreateViewHolder inflates the same
     * layout regardless.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.oliStoreName)
        public TextView txtStoreName;

        @BindView(R.id.oliPrice)
        public TextView txtOrderPrice;

        @BindView(R.id.oliStatus)
        public TextView txtOrderStatus;

        @BindView(R.id.oliDate)
        public TextView txtOrderDate;

        @BindView(R.id.oliStatusImage)
        public ImageView mIvStatusImage;

        @BindView(R.id.olOrderType)
        public TextView olOrderType;

        @BindView(R.id.olReturn)
        public TextView olReturn;

        public ViewHolder(View v) {
            super(v);
            // View v is the parent view of the layout
            ButterKnife.bind(this,v);
        }
    }
}
