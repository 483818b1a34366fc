/*
 * Shows a list of promo codes in a RecyclerView, one row per entry of the list given to the
 * constructor, with the code and description as the row's two texts. The context doubles as the
 * click receiver, and a row tap reports that row's index to it. The adapter keeps a reference to
 * the caller's list rather than a copy, so edits to it show only after the adapter is notified.
 */
package com.elrotra.mone.views.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.model.entities.Promocode;
import com.elrotra.mone.R;
import com.elrotra.mone.views.listners.OnRecyclerItemClickListener;
import com.elrotra.mone.views.widgets.CustomTextView;

import java.util.ArrayList;

public class PromocodesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ArrayList<Promocode> malPromoCodes;
    Context context;
    OnRecyclerItemClickListener onRecyclerItemClickListener;

    public PromocodesAdapter(Context context, ArrayList<Promocode> promocodes) {
        this.malPromoCodes = promocodes;
        this.context = context;
        // The context must implement OnRecyclerItemClickListener, because this cast throws
        // ClassCastException at construction if it doesn't, before any row is shown.
        onRecyclerItemClickListener = (OnRecyclerItemClickListener) context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        //inflate your layout and pass it to view holder
        View holderView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_promocode, parent, false);
        return new PromoCodeHolder(holderView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // The row index maps straight to a list index, because getItemCount returns the list's
        // size.
        Promocode promocode = malPromoCodes.get(position);


        ((PromoCodeHolder) holder).ipcPromocode.setText(promocode.getCode());
        ((PromoCodeHolder) holder).acoTVPickupAddress.setText(promocode.getDescription());

        ((PromoCodeHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position captured when this row was last bound, not a position
                // looked up at tap time.
                onRecyclerItemClickListener.onItemClick(position);

            }
        });

    }

    @Override
    public int getItemCount() {
        return malPromoCodes.size();
    }

    /**
     * Holds the row's views; only ipcPromocode and acoTVPickupAddress are written by
     * onBindViewHolder, while llBranch and RLStore are just bound.
     */
    public class PromoCodeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ipcPromocode)
        CustomTextView ipcPromocode;
        @BindView(R.id.acoTVPickupAddress)
        CustomTextView acoTVPickupAddress;
        @BindView(R.id.llBranch)
        LinearLayout llBranch;
        @BindView(R.id.RLStore)
        RelativeLayout RLStore;

        public PromoCodeHolder(View itemView) {
            super(itemView);

            // Fills the four annotated fields from itemView by id; a missing id throws here, at
            // holder creation.
            ButterKnife.bind(this, itemView);
        }
    }


}
