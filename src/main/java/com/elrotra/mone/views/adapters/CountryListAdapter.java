/*
 * Backs a list widget of countries that can be filtered by text. malCountries is the caller's list
 * and holds the rows currently shown, while arraylist is a private copy of all countries that
 * filter reads from. filter rebuilds the shown list from the copy, and the overridden
 * notifyDataSetChanged sorts the shown list and refreshes the copy before redrawing.
 */
package com.elrotra.mone.views.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elrotra.model.entities.CountryInfo;
import com.elrotra.mone.R;
import com.elrotra.mone.utils.Comparators;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class CountryListAdapter extends BaseAdapter {

    private static final String TAG = "CountryListAdapter";

    public LayoutInflater inflater;
    public Activity       context;

    private ArrayList<CountryInfo> malCountries;
    private ArrayList<CountryInfo> arraylist;

    public CountryListAdapter(Activity context, List<CountryInfo> malCountries) {
        super();

        this.context = context;
        this.malCountries = (ArrayList<CountryInfo>) malCountries;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        arraylist = new ArrayList<>();
        arraylist.addAll(this.malCountries);
    }

    public int getCount() {
        return malCountries.size();
    }

    public Object getItem(int position) {
        return malCountries.get(position);
    }

    public long getItemId(int position) {
        return 0;
    }

    @Override
    public void notifyDataSetChanged() {
        // Sorting here puts every redraw, including one after filter, in CountryComparator order.
        // The copy is refilled only when it is empty or smaller than the shown list, e.g. after
        // the caller adds countries to the shared list; a shown list that shrank through filtering
        // leaves the copy intact.
        Collections.sort(malCountries, new Comparators.CountryComparator());
        if (arraylist.isEmpty())
            arraylist.addAll(malCountries);
        else if (arraylist.size() < malCountries.size()) {
            arraylist.clear();
            arraylist.addAll(malCountries);
        }

        super.notifyDataSetChanged();
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A row is inflated only when no recycled view is offered; the holder kept in the view's
        // tag skips the id lookup on reuse.
        if (convertView == null) {
            holder = new ViewHolder();

            convertView = inflater.inflate(R.layout.list_item_country, null);

            holder.tvCountryName = ((TextView) convertView.findViewById(R.id.tvCountryName));
            convertView.setTag(holder);

        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }

        final CountryInfo Item = malCountries.get(position);

        holder.tvCountryName.setText(Item.getCountryName() + " (" + Item.getISDCode() + ")");

        return convertView;
    }

    public void filter(String charText) {
        // The query is trimmed and lowercased with the default locale, then matched against the
        // same "name (code)" text the row shows, also lowercased; e.g. "  Ind" becomes "ind" and
        // matches a country named India. An empty query restores every country.
        charText = charText.trim().toLowerCase(Locale.getDefault());

        malCountries.clear();

        if (charText.length() == 0) {
            malCountries.addAll(arraylist);
        }
        else {
            for (CountryInfo mall : arraylist) {
                String data = mall.getCountryName() + " (" + mall.getISDCode() + ")";
                if (data.toLowerCase(Locale.getDefault()).contains(charText)) {
                    malCountries.add(mall);
                }
            }
        }
        notifyDataSetChanged();
    }

    public static class ViewHolder {
        TextView tvCountryName;
    }

}
