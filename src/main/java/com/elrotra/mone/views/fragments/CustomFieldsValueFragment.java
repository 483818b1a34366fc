/*
 * Inflates the item_home_product layout into the given container without attaching it and returns
 * that view as the fragment's content; the fragment keeps no state of its own.
 */
package com.elrotra.mone.views.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elrotra.mone.R;

public class CustomFieldsValueFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {

        View mainView = inflater.inflate(R.layout.item_home_product, container, false);

        return mainView;
    }
}
