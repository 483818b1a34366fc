package com.elrotra.mone.views.adapters;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrotra.mone.R;
import com.elrotra.mone.views.listners.OnShareIntentClickListener;

import java.util.List;

/**
 * Grid of the apps that can share a link (ShareIntentFragment): icon and name of each. A tap hands
 * the picked app to the activity, which must implement OnShareIntentClickListener; the activity
 * builds the message and sends it to that app.
 */
public class ShareIntentAdapter extends RecyclerView.Adapter<ShareIntentAdapter.ViewHolder>
        implements View.OnClickListener {

    private final List<ResolveInfo> malApps;
    private final PackageManager mPackageManager;
    private final OnShareIntentClickListener mListener;

    /**
     * @param shareLink the link being shared; the activity adds it to the message itself
     */
    public ShareIntentAdapter(List<ResolveInfo> apps, Activity activity, String shareLink) {
        this.malApps = apps;
        this.mPackageManager = activity.getPackageManager();
        this.mListener = (OnShareIntentClickListener) activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share_intent, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ResolveInfo info = malApps.get(position);
        holder.ivAppIcon.setImageDrawable(info.loadIcon(mPackageManager));
        holder.tvAppName.setText(info.loadLabel(mPackageManager));
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return malApps.size();
    }

    @Override
    public void onClick(View view) {
        mListener.OnShareIntentClick(malApps.get((int) view.getTag()));
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivAppIcon;
        private TextView tvAppName;

        ViewHolder(View itemView) {
            super(itemView);
            ivAppIcon = (ImageView) itemView.findViewById(R.id.isiIvAppIcon);
            tvAppName = (TextView) itemView.findViewById(R.id.isiTvAppName);
        }
    }
}
