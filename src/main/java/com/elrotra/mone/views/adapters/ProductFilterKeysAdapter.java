/*
 * Lists filter keys, highlights the selected one and reports a change of selection to the hosting
 * context. The selected index lives only in this adapter: binding colors each row from it, and
 * onClick updates it, redraws all rows and then calls the listener with the new index.
 */
package com.elrotra.mone.views.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrotra.mone.R;
import com.elrotra.mone.views.listners.onProductFilterKeyChangeListener;

import java.util.ArrayList;

/**
 * Left column of the product filter: the filter keys. The picked key is highlighted and reported
 * to the hosting context, which shows that key's values.
 */
public class ProductFilterKeysAdapter extends RecyclerView.Adapter<ProductFilterKeysAdapter.ViewHolder>
        implements View.OnClickListener {

    private final ArrayList<String> malKeys;
    private final Context mContext;
    /**
     * The context must implement the listener, or the constructor throws ClassCastException.
     */
    private final onProductFilterKeyChangeListener keyChangeListener;
    /**
     * The screen starts on the first key.
     */
    private int miSelectedPosition = 0;

    /**
     * The context serves both as the source of colors and, through the cast, as the listener.
     */
    public ProductFilterKeysAdapter(ArrayList<String> keys, Context context) {
        this.malKeys = keys;
        this.mContext = context;
        this.keyChangeListener = (onProductFilterKeyChangeListener) context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_productfilter_keys, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvKey.setText(malKeys.get(position));
        // The selected row gets a white background with primary-colored text; every other row gets
        // a light gray background with the normal text color.
        if (position == miSelectedPosition) {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            holder.tvKey.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
        } else {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.gray_light));
            holder.tvKey.setTextColor(ContextCompat.getColor(mContext, R.color.primary_text));
        }
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return malKeys.size();
    }

    @Override
    public void onClick(View view) {
        int position = (int) view.getTag();
        // Tapping the key that is already selected neither redraws nor calls the listener.
        if (position != miSelectedPosition) {
            miSelectedPosition = position;
            // All rows are rebound, so the old row loses its highlight and the new one gains it
            // before the listener hears of the change.
            notifyDataSetChanged();
            keyChangeListener.onProductFilterChange(position);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvKey;

        ViewHolder(View itemView) {
            super(itemView);
            tvKey = (TextView) itemView.findViewById(R.id.ipkTvKey);
        }
    }
}
