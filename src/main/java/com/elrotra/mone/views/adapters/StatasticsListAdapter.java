/*
 * Shows a list of shared statistics entries, one row per entry, with the entry's name and a
 * coloured type label. Each row opens the entry's URL with an ACTION_VIEW intent when tapped. The
 * adapter reads its list straight from the caller's ArrayList, so callers change that list and
 * then call notifyDataSetChange to redraw. It also gives the first letter of each name as a
 * section title for position lookups.
 */
package com.elrotra.mone.views.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.model.entities.GetStatasticsResponse;
import com.elrotra.mone.R;
import com.elrotra.mone.views.listners.OnRecyclerItemClickListener;
import com.elrotra.mone.views.widgets.SectionTitleProvider;

import java.util.ArrayList;

/**
 * Statistics list adapter to generate the shared items listing
 */
public class StatasticsListAdapter extends RecyclerView.Adapter<StatasticsListAdapter.ViewHolder> implements SectionTitleProvider {
    public boolean isCheck = true;
    OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    private ArrayList<GetStatasticsResponse.ShareList> malFilter;
    private Context context;

    public StatasticsListAdapter(ArrayList<GetStatasticsResponse.ShareList> malFilter, Context context) {
        this.malFilter = malFilter;
        this.context = context;
        // The context must also implement OnRecyclerItemClickListener, otherwise this cast throws
        // ClassCastException while the adapter is being constructed.
        mOnRecyclerItemClickListener = (OnRecyclerItemClickListener) context;
    }

    @Override
    public String getSectionTitle(int position) {

        // The name must be non-null and at least one character long; for example, "Shoes" gives
        // "S".
        return (malFilter.get(position).getName().substring(0, 1));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_statastics, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Declared final so the click listener below can capture this entry and open its URL when
        // tapped.
        final GetStatasticsResponse.ShareList orderStatus = malFilter.get(position);
        holder.isName.setText(orderStatus.getName());
        getType(orderStatus.getShareType(), holder.isType);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entry URL is parsed as a Uri and handed to the system, which chooses the
                // activity that views it, such as a browser for an http link.
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(orderStatus.getUrl()));
                context.startActivity(i);
            }
        });

    }

    /**
     * Maps share type 1 to store, 2 to catalog and 3 to product, each with its own label and text
     * colour. Any other id leaves the TextView's text and colour as they were.
     */
    public void getType(int id, TextView tv) {
        if (id == 1) {
            tv.setText(R.string.label_stats_store);
            tv.setTextColor(Color.parseColor("#009688"));

        } else if (id == 2) {
            tv.setText(R.string.label_stats_catalog);
            tv.setTextColor(Color.parseColor("#795548"));

        } else if (id == 3) {
            tv.setText(R.string.label_stats_product);
            tv.setTextColor(Color.parseColor("#3f51b5"));

        }
    }

    @Override
    public int getItemCount() {
        return malFilter.size();
    }

    /**
     * Public wrapper that redraws every row after the backing list has been changed in place.
     */
    public void notifyDataSetChange() {
        notifyDataSetChanged();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.isName)
        TextView isName;
        @BindView(R.id.isType)
        TextView isType;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


        }
    }
}
