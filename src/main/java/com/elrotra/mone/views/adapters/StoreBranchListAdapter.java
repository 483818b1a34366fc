/*
 * Renders a list of store branches, with an image, store name, area, favourite heart and a
 * private-access badge on each row. User actions go to the host context as
 * OnFavouriteBranchItemClickListener calls: a row tap calls openStore, a heart tap calls
 * onItemClick, and a load-more tap calls onLoadMore, each with a position where one applies. Click
 * listeners are attached once, when a holder is created, and the holder is stored as the view tag.
 * At click time the handlers read the holder back from the tag and take its current adapter
 * position.
 */
package com.elrotra.mone.views.adapters;

import android.content.Context;
import android.graphics.Color;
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
import com.elrotra.model.entities.Branch;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.views.listners.OnFavouriteBranchItemClickListener;

import java.util.List;

/**
 * Branch list adapter to display stores list
 */
public class StoreBranchListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private final String TAG = StoreBranchListAdapter.class.getSimpleName();
    OnFavouriteBranchItemClickListener aonRecyclerItemClickListener;
    private boolean show_footer;
    private List<Branch> mFilteredBranches = null;
    private Context mContext;

    public StoreBranchListAdapter(Context context, List<Branch> filterList) {
        this.mFilteredBranches = filterList;
        this.mContext = context;
        // The context must implement OnFavouriteBranchItemClickListener, or this cast throws
        // ClassCastException.
        aonRecyclerItemClickListener = (OnFavouriteBranchItemClickListener) context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        // Every view type inflates the same branch row layout.
        ViewHolder viewHolder;
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_favourite_branch_list, parent, false);
        viewHolder = new ViewHolder(view);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The holder comes from the tag set on the item view below. Its adapter position
                // is read at click time, so it reflects moves made since binding, and it can be
                // NO_POSITION (-1) while the row is being removed.
                ViewHolder holder = (ViewHolder) view.getTag();
                int position = holder.getAdapterPosition();
                aonRecyclerItemClickListener.openStore(position);
            }
        });

        // The heart shares this adapter's onClick handler. Its tag carries the holder so that
        // onClick can find the row's position.
        viewHolder.ifblIvRemoveFav.setOnClickListener(this);
        viewHolder.ifblIvRemoveFav.setTag(viewHolder);
        view.setTag(viewHolder);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof FooterViewHolder) {

        } else if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            Branch branch = mFilteredBranches.get(position);

            // getDimension returns pixels as a float, and the cast truncates it; for example,
            // 120.75 becomes 120.
            int imageWidth = (int) mContext.getResources().getDimension(R.dimen.branch_image_width);
            int imageHeight = (int) mContext.getResources().getDimension(R.dimen.branch_image_size);
            // The image path is joined onto the app's base image URL, then loaded as a bitmap,
            // centre-cropped and resized to the dimensions above.
            Glide.with(mContext.getApplicationContext())
                    .load(MoneApp.getBaseImageUrl() + branch.getImageUrl())
                    .asBitmap()
                    .centerCrop()
                    .override(imageWidth, imageHeight)
                    .into(viewHolder.ifblIvProductImage);
            viewHolder.ifblTvProductName.setText(branch.getStoreName());
            viewHolder.ifblTvArea.setText(branch.getBranchAreaName());


            if (branch.isFavourite()) {
                viewHolder.ifblIvRemoveFav.setImageResource(R.drawable.ic_heart_like_red);


            } else {
                viewHolder.ifblIvRemoveFav.setImageResource(R.drawable.ic_heart_like_gray);

            }
            // For private branches, the badge is green with white text when the branch can be
            // accessed, red with white text when the access status is "Blocked", and bordered with
            // black text otherwise. For example, a private, inaccessible branch whose status is
            // "Pending" gets the bordered style.
            if (branch.isPrivate()) {
                viewHolder.ifblTvAccessStatus.setVisibility(View.VISIBLE);
                if (branch.isCanAccess()) {
                    viewHolder.ifblTvAccessStatus.setBackgroundResource(R.drawable.private_store_indication_green);
                    viewHolder.ifblTvAccessStatus.setTextColor(Color.WHITE);

                } else {
                    if (branch.getAccessStatus() != null && branch.getAccessStatus().equals("Blocked")) {
                        viewHolder.ifblTvAccessStatus.setBackgroundResource(R.drawable.private_store_indication_red);
                        viewHolder.ifblTvAccessStatus.setTextColor(Color.WHITE);

                    } else {
                        viewHolder.ifblTvAccessStatus.setBackgroundResource(R.drawable.private_store_transparent_black_border_bg);
                        viewHolder.ifblTvAccessStatus.setTextColor(Color.BLACK);
                    }
                }
            } else {
                viewHolder.ifblTvAccessStatus.setVisibility(View.INVISIBLE);
            }
            // This second check decides the final visibility. Non-private branches end up GONE,
            // taking no layout space, rather than INVISIBLE.
            if (branch.isPrivate()) {
                viewHolder.ifblTvAccessStatus.setVisibility(View.VISIBLE);
            } else {
                viewHolder.ifblTvAccessStatus.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // One handler serves several views, so it dispatches on the clicked view's id.
        int id = view.getId();
        switch (id) {
            case R.id.btnLoadMore:
                aonRecyclerItemClickListener.onLoadMore();
                break;
            case R.id.ifblIvRemoveFav:
                // The holder comes from the tag set on the heart in onCreateViewHolder.
                ViewHolder holder = (ViewHolder) view.getTag();
                int position = holder.getAdapterPosition();
                aonRecyclerItemClickListener.onItemClick(position);
                break;

        }
    }

    private void openStoreDetail(Branch branch, int position) {


    }

    private void openStore(Branch branch, int position) {


    }


    @Override
    public int getItemCount() {
        // The count is exactly the number of branches, with no extra row added.
        return mFilteredBranches.size();
    }

    /**
     * True only for the index one past the last branch; for example, it is true for 5 when there
     * are five branches.
     */
    private boolean isPositionFooter(int position) {
        return position == mFilteredBranches.size();
    }

    public void showFooter(boolean show_footer) {
        this.show_footer = show_footer;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ifblTvProductName)
        public TextView ifblTvProductName;
        @BindView(R.id.ifblTvArea)
        public TextView ifblTvArea;
        @BindView(R.id.ifblIvProductImage)
        public ImageView ifblIvProductImage;
        @BindView(R.id.ifblIvRemoveFav)
        public ImageView ifblIvRemoveFav;
        @BindView(R.id.ifblTvAccessStatus)
        public TextView ifblTvAccessStatus;



        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }

    class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.btnLoadMore)
        Button mBtnLoadmore;
        @BindView(R.id.prLoadMore)
        ProgressBar prLoadMore;

        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
