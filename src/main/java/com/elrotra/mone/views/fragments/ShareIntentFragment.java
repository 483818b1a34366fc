/*
 * Shows a full-screen dialog listing, in a three-column grid, every app that handles a plain-text
 * ACTION_SEND. onCreateDialog reads the "url" argument. It puts the value into the query intent
 * and passes it to ShareIntentAdapter together with the matching activities. onStart then
 * stretches the window.
 */
package com.elrotra.mone.views.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.elrotra.mone.R;
import com.elrotra.mone.views.adapters.ShareIntentAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShareIntentFragment extends DialogFragment {

    private String imageLink;

    @Override
    public void onStart() {
        super.onStart();

        // safety check
        Dialog dialog = getDialog();
        // getDialog is null when the fragment is not shown as a dialog, so resizing is skipped
        // then. Resizing in onStart lets the full size apply after the dialog has been created.
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.getWindow().getAttributes().windowAnimations = R.style.SKUDialogAnimation;
        dialog.setContentView(R.layout.dialog_shareintent_layout);
        Drawable b = new ColorDrawable(getActivity().getResources().getColor(R.color.primary));

        // 130 of 255 gives a primary-coloured backdrop at about half opacity.
        b.setAlpha(130);
        dialog.getWindow().setBackgroundDrawable(b);

        Bundle bundle = getArguments();
        // A missing "url" becomes an empty string for both the query and the adapter.
        imageLink= bundle.getString("url","");

        final RecyclerView adapterlist = (RecyclerView) dialog.findViewById(R.id.shareIntentList);
        ImageButton btnClose = (ImageButton)dialog.findViewById(R.id.dslClose);

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        adapterlist.setLayoutManager(new GridLayoutManager(getActivity(),3));
        adapterlist.setAdapter(new ShareIntentAdapter(showAllShareApp(),getActivity(),imageLink));
        dialog.show();
        return dialog;
    }

    private List<ResolveInfo> showAllShareApp() {
        List<ResolveInfo> activities = new ArrayList<>();
        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND, null);
        shareIntent.putExtra(Intent.EXTRA_TEXT, imageLink);
        shareIntent.setType("text/plain");
        // Flags of 0 mean no filtering: every activity that declares text/plain SEND is returned,
        // and the result replaces the empty list.
        activities = getActivity().getPackageManager().queryIntentActivities(shareIntent, 0);

        return activities;
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
    }
}
