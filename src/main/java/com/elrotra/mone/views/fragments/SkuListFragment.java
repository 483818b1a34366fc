/*
 * Shows a full-screen, titleless dialog listing a product's SKUs. The "product" argument is JSON
 * parsed with ModelApp's Gson, and "position" is passed to the adapter along with the product's
 * SKU list, selected SKU and currency. The adapter also gets a view callback taken from the host
 * activity. onStart stretches the window after creation.
 */
package com.elrotra.mone.views.fragments;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;

import com.elrotra.framework.utils.AppLog;
import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.Product;
import com.elrotra.mone.R;
import com.elrotra.mone.views.activities.ProductListingActivity;
import com.elrotra.mone.views.activities.SearchProductActivity;
import com.elrotra.mone.views.activities.WishlistActivity;
import com.elrotra.mone.views.adapters.SKUListAdapter;

public class SkuListFragment extends DialogFragment {
    @Override
            public void onStart() {
        super.onStart();

        // safety check
        Dialog dialog = getDialog();
        // getDialog is null when the fragment is not shown as a dialog, so the resize is skipped
        // then.
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
        }
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity());
        // requestFeature must run before setContentView, otherwise Android throws when the content
        // is already set.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().getAttributes().windowAnimations = R.style.SKUDialogAnimation;
        dialog.setContentView(R.layout.dialog_skulist_layout);
        Drawable b = new ColorDrawable(getActivity().getResources().getColor(R.color.primary));

        // 130 of 255 gives the primary colour at about half opacity behind the list.
        b.setAlpha(130);
        dialog.getWindow().setBackgroundDrawable(b);

        Bundle bundle = getArguments();

        String jsonData = bundle.getString("product", "");
        Product    product = ModelApp.getGsonWithExpose().fromJson(jsonData, Product.class);
        // A missing "position" reads as 0.
        int position = bundle.getInt("position");

        AppLog.e("data",jsonData);

        final RecyclerView adapterlist = (RecyclerView) dialog.findViewById(R.id.rvCancelReasonList);
        ImageButton btnClose = (ImageButton)dialog.findViewById(R.id.dslClose);

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        adapterlist.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The callback is chosen by host type: listing and search screens supply their own views.
        // Any other host is cast to WishlistActivity, so this dialog may only be shown from one of
        // these three activities.
        if (getActivity() instanceof ProductListingActivity) {
            adapterlist.setAdapter(new SKUListAdapter(getActivity(), product.getSKUList(),
                    ((ProductListingActivity) getActivity()).getProductListingView(), position,product.getSelectedSku(),product.getCurrency()));
            dialog.show();
        } else if (getActivity() instanceof SearchProductActivity) {
            adapterlist.setAdapter(new SKUListAdapter(getActivity(), product.getSKUList(),
                    ((SearchProductActivity) getActivity()).getSearchProductView(), position,product.getSelectedSku(),product.getCurrency()));
            dialog.show();
        } else {
            adapterlist.setAdapter(new SKUListAdapter(getActivity(), product.getSKUList(),
                    ((WishlistActivity) getActivity()).getSearchProductView(), position,product.getSelectedSku(),product.getCurrency()));
            dialog.show();
        }

        return dialog;
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
    }
}
