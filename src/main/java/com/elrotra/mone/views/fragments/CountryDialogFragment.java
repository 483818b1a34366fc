/*
 * Shows a searchable list of countries in a dialog and hands the chosen CountryInfo to an
 * IDialogOptionListener. onCreateView opens the country DAO and builds the view. A background task
 * then reads the countries from the database into a list shared with CountryListAdapter, while a
 * progress bar fills the empty view. Typing in the search field filters the adapter, onStart sizes
 * the dialog and colours its title, and onDestroy clears the DAO.
 */
package com.elrotra.mone.views.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrotra.model.entities.CountryInfo;
import com.elrotra.mone.R;
import com.elrotra.mone.listners.IDialogOptionListener;
import com.elrotra.mone.provider.db.dao.CountryInfoDAO;
import com.elrotra.mone.provider.db.database.DatabaseHelper;
import com.elrotra.mone.provider.db.database.DatabaseManager;
import com.elrotra.mone.views.adapters.CountryListAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CountryDialogFragment extends DialogFragment implements AdapterView.OnItemClickListener {

    /**
     * Has to be an Activity, because onStart and the adapter setup both cast it.
     */
    private Context mContext;
    private IDialogOptionListener mDialogOptionListener;
    private RelativeLayout rlEmptyView;
    private ListView lstCountries;
    private TextView emptyView;
    private ProgressBar progressBar;
    /**
     * Filled in place by the background task and indexed by onItemClick with the tapped position.
     */
    private List<CountryInfo> countries = new ArrayList<>();
    private EditText edtSearchCountry;
    private CountryListAdapter countryListAdapter;
    private CountryInfoDAO countryInfoDao;

    public CountryDialogFragment() {
    }

    /**
     * Context and listener are set only through this constructor and setListener; the no-argument
     * constructor leaves both null.
     */
    public CountryDialogFragment(Context context, IDialogOptionListener listener) {
        mContext = context;
        setListener(listener);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (mContext == null) {
            mContext = activity;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = ((Activity) mContext).getWindow();
            DisplayMetrics metrics = new DisplayMetrics();
            window.getWindowManager().getDefaultDisplay().getMetrics(metrics);

            // Sized from the activity's display: a 1080 by 1920 screen gives a 972 by 1344 dialog.
            int width = (int) (metrics.widthPixels * 0.90f);
            int height = (int) (metrics.heightPixels * 0.70f);

            dialog.getWindow().setLayout(width, height);

            View title = dialog.findViewById(android.R.id.title);

            if (title != null) {
                TextView titleTextView = (TextView) title;
                titleTextView.setTextColor(getActivity().getResources().getColor(R.color.theme_color));
            }

            // The divider is looked up by its framework id name; if no such view is found, nothing
            // is coloured.
            View titleDivider = dialog.findViewById(Resources.getSystem().getIdentifier("titleDivider", "id", "android"));

            if (titleDivider != null) {
                titleDivider.setBackgroundColor(getActivity().getResources().getColor(R.color.theme_color));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        DatabaseHelper helper = new DatabaseManager<DatabaseHelper>().getHelper(getActivity());
        countryInfoDao = new CountryInfoDAO(helper);
        // Android requires window features to be requested before content is added, so this comes
        // before inflating.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        View view = inflater.inflate(R.layout.dialog_country, container);

        initalizeDialogFragment(view);
        return view;
    }

    public void setListener(IDialogOptionListener listener) {
        mDialogOptionListener = listener;
    }

    private void initalizeDialogFragment(final View view) {
        rlEmptyView = (RelativeLayout) view.findViewById(R.id.rlEmptyView);
        emptyView = (TextView) view.findViewById(R.id.emptyView);
        lstCountries = (ListView) view.findViewById(R.id.lstCountries);
        progressBar = (ProgressBar) view.findViewById(R.id.pbEmptyView);
        // The empty container stands in while the list has no rows, first holding the spinner and
        // later the empty text.
        lstCountries.setEmptyView(rlEmptyView);
        edtSearchCountry = (EditText) view.findViewById(R.id.edtSearchCountry);
        edtSearchCountry.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable arg0) {
                // The text is lowercased in the default locale before the adapter filters on it.
                String text = edtSearchCountry.getText().toString().toLowerCase(Locale.getDefault());
                countryListAdapter.filter(text);
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }
        });

        lstCountries.setOnItemClickListener(this);

        countryListAdapter = new CountryListAdapter((Activity) mContext, countries);
        lstCountries.setAdapter(countryListAdapter);

        new AsyncTask<Void, Void, List<CountryInfo>>() {

            @Override
            protected List<CountryInfo> doInBackground(Void... params) {

                try {
                    List<CountryInfo> arCountries;
                    // The full list is fetched before the shared list is cleared, so a failing
                    // query leaves it unchanged and the dialog falls back to its empty view.
                    arCountries = countryInfoDao.getAllCountryInfo();
                    return arCountries;
                } catch (Throwable e) {
                }
                return null;
            }

            @Override
            protected void onPostExecute(List<CountryInfo> result) {
                // The adapter and progress bar are updated only if the dialog is still showing
                // when loading ends.
                if (getDialog() != null && getDialog().isShowing()) {
                    if (result != null) {
                        countries.clear();
                        countries.addAll(result);
                    }
                    countryListAdapter.notifyDataSetChanged();
                    hideProgress();
                }

                super.onPostExecute(result);
            }

        }.execute();
    }

    /**
     * Swaps the spinner for the empty text inside the empty container.
     */
    protected void hideProgress() {
        progressBar.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
        // The listener is called before the dialog is dismissed.
        if (mDialogOptionListener != null) {
            mDialogOptionListener.onOptionSelected(countries.get(position));
        }
        getDialog().dismiss();
    }

    @Override
    public void onDestroy() {

        // The null check covers a fragment destroyed before onCreateView opened the DAO.
        if (countryInfoDao != null) {
            countryInfoDao.clear();
            countryInfoDao = null;
        }
        super.onDestroy();
    }
}
