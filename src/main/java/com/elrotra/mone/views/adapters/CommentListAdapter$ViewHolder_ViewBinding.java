/*
 * Connects the four CustomTextView fields of CommentListAdapter.ViewHolder to the rating, comment,
 * name and date views in a comment row. Each lookup needs its id to be present and of type
 * CustomTextView, or the constructor throws. unbind nulls the fields and target, so it may run
 * once; a second call throws IllegalStateException.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;
import com.elrotra.mone.views.widgets.CustomTextView;

public class CommentListAdapter$ViewHolder_ViewBinding<T extends CommentListAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public CommentListAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.tvRating = Utils.findRequiredViewAsType(source, R.id.tvRating, "field 'tvRating'", CustomTextView.class);
        target.tvComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", CustomTextView.class);
        target.tvRatingName = Utils.findRequiredViewAsType(source, R.id.tvRatingName, "field 'tvRatingName'", CustomTextView.class);
        target.tvRatingDate = Utils.findRequiredViewAsType(source, R.id.tvRatingDate, "field 'tvRatingDate'", CustomTextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvRating = null;
        target.tvComment = null;
        target.tvRatingName = null;
        target.tvRatingDate = null;

        this.target = null;
    }
}
