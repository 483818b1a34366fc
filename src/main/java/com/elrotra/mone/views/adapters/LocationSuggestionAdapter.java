/*
 * Shows location suggestions in a RecyclerView, one text row per entry. The adapter itself is the
 * click listener for all rows: binding stores each row's position in the row's tag, and a click
 * reads that tag back and passes the position on to the supplied listener. The suggestion list is
 * shared with the caller rather than copied here, so the caller's changes show up after a notify
 * call.
 */
package com.elrotra.mone.views.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrotra.model.entities.LocationSuggestions;
import com.elrotra.mone.R;
import com.elrotra.mone.views.listners.OnRecyclerItemClickListener;

import java.util.List;

/**
 * Adapter for showing the location suggestions list.
 */
public class LocationSuggestionAdapter extends RecyclerView.Adapter<LocationSuggestionAdapter.ViewHolder> implements View.OnClickListener{
    /**
     * Log tag used when a bind fails.
     */
    private final String TAG = LocationSuggestionAdapter.class.getSimpleName();
    final private Context mContext;
    private OnRecyclerItemClickListener onItemClickListener;
    private List<LocationSuggestions> malLocationSuggestions;


    public LocationSuggestionAdapter(Context context, List<LocationSuggestions> stores, OnRecyclerItemClickListener onItemClickListener) {
        this.malLocationSuggestions = stores;
        this.mContext = context;
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public void onClick(final View v) {
        // Passing the click event to the listener
        int recyclerPosition = (Integer) v.getTag();
        // The position is the one stored at the row's last bind, so it can be stale if items shift
        // without a rebind. A row whose bind failed has no listener, so it never reaches this
        // line.
        onItemClickListener.onItemClick(recyclerPosition);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_locality_suggestion, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Any exception while binding is logged and the row is cleared, so it keeps no recycled
        // content.
        try {
            // Getting the current data object
            LocationSuggestions data = malLocationSuggestions.get(position);

            holder.mtvSuggestion.setText(data.getSuggestionText());

            // Set on every bind because holders are reused across positions, and the tag must
            // always match the current row.
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(this);


        } catch (Throwable e) {
            Log.e(TAG, "Failed to bind suggestion at position " + position, e);
            holder.mtvSuggestion.setText(null);
            holder.itemView.setTag(null);
            holder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        // The suggestion list must not be null, since its size is read directly.
        return malLocationSuggestions.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        // All the views are defined here

        private TextView mtvSuggestion;

        public ViewHolder(View itemView) {
            super(itemView);
            // Found once per holder, so binding only has to set the text.
            mtvSuggestion = (TextView) itemView.findViewById(R.id.tvSuggestion);
        }
    }
}
