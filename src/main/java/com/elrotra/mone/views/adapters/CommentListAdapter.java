/*
 * Shows a list of RatingInfo entries (comment, rating, customer name and date) in a RecyclerView,
 * one item_comment_list row per entry. The adapter keeps a reference to the caller's list rather
 * than a copy, so changes the caller makes show up after notifyDataSetChange. It also supplies a
 * section title for each position, taken from the first character of the comment.
 */
package com.elrotra.mone.views.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.model.entities.RatingInfo;
import com.elrotra.mone.R;
import com.elrotra.mone.views.widgets.CustomTextView;
import com.elrotra.mone.views.widgets.SectionTitleProvider;

import java.util.ArrayList;

public class CommentListAdapter extends RecyclerView.Adapter<CommentListAdapter.ViewHolder> implements SectionTitleProvider {

    private ArrayList<RatingInfo> malContact;
    private Context context;
    public boolean isCheck = true;

    public CommentListAdapter(ArrayList<RatingInfo> db, Context context) {
        malContact = db;
        this.context = context;
    }

    /**
     * Needs a non-empty comment at that position: an empty comment makes substring(0, 1) throw
     * StringIndexOutOfBoundsException, and a null comment throws NullPointerException.
     */
    @Override
    public String getSectionTitle(int position) {
        return malContact.get(position).getComment().substring(0, 1);
    }

    public void disableCheckbox(boolean isCheck) {
        this.isCheck = isCheck;
    }





    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvRating)
        CustomTextView tvRating;
        @BindView(R.id.tvComment)
        CustomTextView tvComment;
        @BindView(R.id.tvRatingName)
        CustomTextView tvRatingName;
        @BindView(R.id.tvRatingDate)
        CustomTextView tvRatingDate;

        public ViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment_list, parent, false);
        return new ViewHolder(convertView);
    }

    /**
     * Reads the entry at this position on every bind, so a recycled row always shows the current
     * contents of the shared list.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        RatingInfo mList = malContact.get(position);
        holder.tvComment.setText(mList.getComment());
        holder.tvRating.setText(mList.getRating());
        holder.tvRatingName.setText(mList.getCustomerName());
        holder.tvRatingDate.setText(mList.getCommentDate());

    }

    @Override
    public int getItemCount() {
        return malContact.size();
    }

    /**
     * Public wrapper over notifyDataSetChanged that redraws every row; call it after changing the
     * shared list.
     */
    public void notifyDataSetChange() {
        notifyDataSetChanged();
    }


}
