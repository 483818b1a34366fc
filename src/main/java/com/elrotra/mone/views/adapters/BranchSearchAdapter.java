/*
 * Shows branch search suggestions in a RecyclerView, one row per suggestion, and reports taps by
 * position. Each bound row stores its position as a view tag on both its top layout and its root
 * view. The adapter itself is the click listener for both views, so onClick reads the tag back and
 * passes it to the OnRecyclerItemClickListener given at construction.
 */
package com.elrotra.mone.views.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrotra.model.entities.BranchSearchResponse;
import com.elrotra.mone.R;
import com.elrotra.mone.views.listners.OnRecyclerItemClickListener;

import java.util.List;

public class BranchSearchAdapter extends RecyclerView.Adapter<BranchSearchAdapter.ViewHolder>
        implements View.OnClickListener {


    private final String TAG = BranchSearchAdapter.class.getSimpleName();
    private final Context mContext;
    private List<BranchSearchResponse.BranchSuggestionListEntity> malLocationSuggestions;
    private OnRecyclerItemClickListener onItemClickListener;

    public BranchSearchAdapter(Context context, List<BranchSearchResponse.BranchSuggestionListEntity> locations, OnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.malLocationSuggestions = locations;
        this.mContext = context;
        this.onItemClickListener = onRecyclerItemClickListener;
    }

    @Override
    public void onClick(View view) {
        // This relies on onBindViewHolder having already set the tag to the Integer position.
        int iPosition = (int) view.getTag();
        onItemClickListener.onItemClick(iPosition);

    }

    @Override
    public BranchSearchAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates with attachToRoot false, since the RecyclerView attaches the row itself.
        View mView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_branch_search, viewGroup, false);
        return new BranchSearchAdapter.ViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(BranchSearchAdapter.ViewHolder holder, int position) {
        try {
            BranchSearchResponse.BranchSuggestionListEntity branchSuggestion = malLocationSuggestions.get(position);

            holder.mtvStoreName.setText(branchSuggestion.getStoreName());
            holder.mtvBranchName.setText(branchSuggestion.getBranchAreaName());


            // INVISIBLE rather than GONE keeps the icon's space, so the row layout stays the same
            // whether or not isCanAccess holds.
            if (branchSuggestion.isCanAccess())
                holder.mivPrivate.setVisibility(View.VISIBLE);
            else
                holder.mivPrivate.setVisibility(View.INVISIBLE);

            // Both views get the same tag and listener, so a tap on either one reports the same
            // position.
            holder.mllTop.setTag(position);
            holder.itemView.setTag(position);
            holder.mllTop.setOnClickListener(this);
            holder.itemView.setOnClickListener(this);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return malLocationSuggestions.size();
    }

    /**
     * Looks up the row's views once per inflated layout so that binding can reuse them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView mtvStoreName;
        private TextView mtvBranchName;
        private ImageView mivPrivate;
        private LinearLayout mllTop;
        public ViewHolder(View itemView) {
            super(itemView);
            mtvStoreName = (TextView) itemView.findViewById(R.id.tvStoreName);
            mtvBranchName = (TextView) itemView.findViewById(R.id.tvBranchName);
            mivPrivate = (ImageView) itemView.findViewById(R.id.ivPrivate);
            mllTop = (LinearLayout) itemView.findViewById(R.id.llTop);
        }
    }
}
