/*
 * Supplies string items for a spinner-style widget, drawing the selected item with the closed-row
 * layout and each drop-down entry with the open-row layout. Both read the list given to the
 * constructor, which is also the list the base ArrayAdapter counts.
 */
package com.elrotra.mone.views.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.elrotra.mone.R;

import java.util.ArrayList;

public class CountrySelectionAdapter extends ArrayAdapter<String> {

    private ArrayList<String> mObjects;

    public CountrySelectionAdapter(Context context, int resource, ArrayList<String> mObjects) {
        super(context, R.layout.adapter_city_selection_closed, mObjects);

        this.mObjects = mObjects;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {

        // Every call inflates a fresh row and ignores convertView, so rows are never reused.
        View rowView = View.inflate(getContext(), R.layout.adapter_city_selection_closed, null);

        TextView tvCityName = (TextView) rowView.findViewById(R.id.tvSignupCityName);

        tvCityName.setText(mObjects.get(position));


        return rowView;
    }

    @Override
    public View getDropDownView(final int position, View convertView, final ViewGroup parent) {

        View rowView = View.inflate(getContext(), R.layout.adapter_city_selection_open, null);

        TextView tvCityName = (TextView) rowView.findViewById(R.id.tvSignupCityName);

        tvCityName.setText(mObjects.get(position));

        return rowView;
    }

}
