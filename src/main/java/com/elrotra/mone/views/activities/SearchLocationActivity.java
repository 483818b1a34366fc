/*
 * Lets the user search for a locality and returns the chosen one to the calling activity, or sends
 * the user to location settings. Text typed into the toolbar SearchView goes to
 * SearchLocalityPresenter. The view callbacks (loadSuggestions, showErrorDialog, setViewFor) then
 * update a single suggestion list shared with the RecyclerView adapter, or swap the list for a
 * configurable error view. setViewFor records which error is shown, and onRetry uses that record
 * either to search again with the last query or to open location settings. The presenter's bus is
 * registered in onStart and unregistered in onStop.
 */
package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.model.entities.LocationSuggestions;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.mvp.presenters.SearchLocalityPresenter;
import com.elrotra.mone.mvp.views.SearchLocalityView;
import com.elrotra.mone.utils.HttpUtility;
import com.elrotra.mone.utils.Utility;
import com.elrotra.mone.views.adapters.LocationSuggestionAdapter;
import com.elrotra.mone.views.listners.OnRecyclerItemClickListener;
import com.elrotra.mone.views.widgets.ErrorView;
import com.elrotra.mone.views.widgets.decorators.SimpleDividerItemDecoration;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class SearchLocationActivity extends BaseScreen implements SearchLocalityView, OnRecyclerItemClickListener, ErrorView.RetryListener {

    /**
     * Created in onCreate right after setContentView; every later method reaches the views through
     * it.
     */
    private SearchLocalityViewHolder viewHolder;

    /**
     * This exact list instance is given to the adapter, so its contents are changed in place with
     * clear and addAll, followed by notifyDataSetChanged.
     */
    private List<LocationSuggestions> malLocationSuggestion = new ArrayList<>();

    /**
     * Last text from the search field, including short queries; onRetry searches with it again.
     */
    private String searchText;

    private SearchLocalityPresenter mSearchLocalityPresenter;

    private SearchView mSearchView;

    /**
     * From the showMyLocation intent extra, true when the extra is absent.
     */
    private boolean showMyLocation;

    /**
     * Last viewType passed to setViewFor, 0 until then; onRetry switches on it.
     */
    int miCurrentView;

    class SearchLocalityViewHolder {
        @BindView(R.id.ivBrand)
        ImageView mIvBranding;
        @BindView(R.id.rvLocalitySuggestion)
        RecyclerView mrvLocalitySuggestion;
        @BindView(R.id.searchLocalityCoordinatorLayout)
        CoordinatorLayout mCoordinatorLayout;
        @BindView(R.id.toolbar)
        Toolbar toolbar;
        @BindView(R.id.llUseLocation)
        LinearLayout mllUseLocation;
        @BindView(R.id.evLocation)
        public RelativeLayout errorViewLocation;
        @BindView(R.id.toolbar_progress_bar)
        ProgressBar mToolbarProgressBar;

        @BindView(R.id.errorViewSearchLocality)
        ErrorView errorViewSearchLocality;

        public LocationSuggestionAdapter mLocationSuggestionAdapter;
        ImageView ivError;
        TextView tvError;
        Button btnSelectCity;
        TextView tvOR;
        Button btnEnableLocation;

        /**
         * Binds the annotated fields against the activity's layout, so it must run after
         * setContentView. The list starts hidden and only appears when results or a search error
         * arrive. The adapter reads malLocationSuggestion, which the field initializer has already
         * created.
         */
        public SearchLocalityViewHolder(Activity activity) {
            ButterKnife.bind(this, activity);
            if (MoneApp.isMisBrandVisible()) {
                mIvBranding.setVisibility(View.VISIBLE);
            }

            mrvLocalitySuggestion.setVisibility(View.GONE);
            mrvLocalitySuggestion.setHasFixedSize(true);

            mrvLocalitySuggestion.addItemDecoration(new SimpleDividerItemDecoration(getResources().getDrawable(R.drawable.line_seperater_gray)));
            mrvLocalitySuggestion.setLayoutManager(new LinearLayoutManager(getViewActivity()));
            errorViewSearchLocality.setOnRetryListener(SearchLocationActivity.this);
            mLocationSuggestionAdapter = new LocationSuggestionAdapter(getViewActivity(), malLocationSuggestion, SearchLocationActivity.this);
            mrvLocalitySuggestion.setAdapter(mLocationSuggestionAdapter);

            // These children belong to the layout inside errorViewLocation, so they are looked up
            // under it rather than through the bindings. Select-city and the OR text are hidden,
            // leaving the enable-location button.
            ivError = (ImageView) errorViewLocation.findViewById(R.id.ivError);
            tvError = (TextView) errorViewLocation.findViewById(R.id.tvError);
            btnSelectCity = (Button) errorViewLocation.findViewById(R.id.btnSelectCity);
            tvOR = (TextView) errorViewLocation.findViewById(R.id.tvOR);
            btnEnableLocation = (Button) errorViewLocation.findViewById(R.id.btnEnableLocation);

            btnSelectCity.setVisibility(View.GONE);
            tvOR.setVisibility(View.GONE);

            btnEnableLocation.setOnClickListener(SearchLocationActivity.this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_locality);
        viewHolder = new SearchLocalityViewHolder(this);
        // An empty title leaves the toolbar to the search view added in onCreateOptionsMenu.
        viewHolder.toolbar.setTitle("");
        setSupportActionBar(viewHolder.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mSearchLocalityPresenter = new SearchLocalityPresenter(this);
        showMyLocation = getIntent().getBooleanExtra("showMyLocation", true);
        // The caller said not to offer current location, so the row is hidden and a long snackbar
        // explains why.
        if (!showMyLocation) {
            viewHolder.mllUseLocation.setVisibility(View.GONE);
            Utility.showSnackBar(viewHolder.mCoordinatorLayout, getString(R.string.location_not_found), Snackbar.LENGTH_LONG);
        } else {
            viewHolder.mllUseLocation.setVisibility(View.VISIBLE);
        }
        setListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_expanded_menu, menu);
        menu.findItem(R.id.action_search);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        mSearchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        // Connects the search view to the searchable configuration registered for this activity.
        mSearchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        mSearchView.setQueryHint(getString(R.string.hint_search_locality));

        AutoCompleteTextView searchTextView = (AutoCompleteTextView) mSearchView.findViewById(R.id.search_src_text);
        try {
            Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
            mCursorDrawableRes.setAccessible(true);
            mCursorDrawableRes.set(searchTextView, R.drawable.cursor_searchbar); // custom cursor drawable for the search field
        } catch (Exception e) {
            // best effort: keep the default cursor if the field is not accessible
        }
        // Opens the search field at once instead of showing only the search icon.
        mSearchView.onActionViewExpanded();
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false lets SearchView perform its default submit handling; searching
                // itself is driven by the text changes below.
                return false;
            }

            /**
             * Searches for localities once more than two characters are typed; an empty
             * query cancels pending searches, clears the old list and shows the
             * use-my-location option again.
             */
            @Override
            public boolean onQueryTextChange(String newText) {
                searchText = newText;
                // For example, "ab" matches neither branch and leaves the list and the
                // use-location row as they were, "abc" hides the row and searches, and "" resets.
                if (searchText.length() > 2) {
                    viewHolder.mllUseLocation.setVisibility(View.GONE);
                    mSearchLocalityPresenter.searchLocality(newText);
                } else if (searchText.length() == 0) {
                    mSearchLocalityPresenter.shutDownSchedulerAndCreateNew();
                    viewHolder.mllUseLocation.setVisibility(View.VISIBLE);
                    malLocationSuggestion.clear();
                    viewHolder.mLocationSuggestionAdapter.notifyDataSetChanged();
                }
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    public void setListeners() {
        viewHolder.mllUseLocation.setOnClickListener(this);
    }

    @Override
    public void showError(String error) {
        // Indefinite length: the message stays until it is dismissed or replaced by another
        // snackbar.
        Utility.showSnackBar(viewHolder.mCoordinatorLayout, error, Snackbar.LENGTH_INDEFINITE);
    }

    @Override
    public void loadSuggestions(ArrayList<LocationSuggestions> alLocationSuggestion) {
        Utility.hideKeyboard(this);
        viewHolder.errorViewSearchLocality.setVisibility(View.GONE);
        viewHolder.mrvLocalitySuggestion.setVisibility(View.VISIBLE);
        viewHolder.mToolbarProgressBar.setVisibility(View.GONE);
        if (malLocationSuggestion == null) {
            malLocationSuggestion = new ArrayList<>();
        }
        malLocationSuggestion.clear();
        malLocationSuggestion.addAll(alLocationSuggestion);
        viewHolder.mrvLocalitySuggestion.setVisibility(View.VISIBLE);
        viewHolder.mLocationSuggestionAdapter.notifyDataSetChanged();
    }

    @Override
    public void showProgressbar() {
        viewHolder.mToolbarProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressbar() {
        viewHolder.mToolbarProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void showErrorDialog(int errorCode, String errorMessage) {
        Utility.hideKeyboard(this);
        if (malLocationSuggestion != null && !malLocationSuggestion.isEmpty()) {
            malLocationSuggestion.clear();
            viewHolder.mLocationSuggestionAdapter.notifyDataSetChanged();
        }
        viewHolder.errorViewSearchLocality.setVisibility(View.GONE);
        viewHolder.mrvLocalitySuggestion.setVisibility(View.VISIBLE);
        Utility.showSnackBar(viewHolder.mCoordinatorLayout, errorMessage, Snackbar.LENGTH_LONG);
    }

    @Override
    public void playServiceNotAvailable(int errorCode) {
    }

    @Override
    public void unableToConnectPlayService() {
    }


    @Override
    public void setView(int viewType) {
    }

    @Override
    public void setViewFor(int viewType, int errorCode, String errorMessage, String title) {
        // Configures and shows the error view in place of the list for types 1, 2, 3, 4, 5 and 17.
        // Any other type changes nothing on screen but is still stored in miCurrentView. Types 1,
        // 2, 3 and 5 show a retry button, while 4 and 17 do not; title is not read.
        switch (viewType) {
            case 1:
                viewHolder.errorViewSearchLocality.setConfig(ErrorView.Config.create()
                        .subtitle(getString(R.string.msg_no_internet_message))
                        .retryText(getString(R.string.btn_retry))
                        .retryVisible(true)
                        .image(R.drawable.ic_no_internet)
                        .build());
                viewHolder.errorViewSearchLocality.setVisibility(View.VISIBLE);
                viewHolder.mrvLocalitySuggestion.setVisibility(View.GONE);
                break;

            case 2:
                // Type 2 turns errorCode into its message through HttpUtility.
                viewHolder.errorViewSearchLocality.setConfig(ErrorView.Config.create()
                        .title(getResources().getString(R.string.msg_http_title))
                        .subtitle(HttpUtility.getHttpErrorMessage(getViewActivity(), errorCode))
                        .retryText(getString(R.string.btn_retry))
                        .retryVisible(true)
                        .image(R.drawable.ic_something_wrong)
                        .build());
                viewHolder.errorViewSearchLocality.setVisibility(View.VISIBLE);
                viewHolder.mrvLocalitySuggestion.setVisibility(View.GONE);


                break;

            case 3:
                // TextUtils.isEmpty is true for null and for "", so both fall back to the default
                // server error text; for example, errorMessage "Timeout" is shown as is.
                String errorSubTitle = TextUtils.isEmpty(errorMessage) ? getString(R.string.msg_server_error_message1) : errorMessage;
                viewHolder.errorViewSearchLocality.setConfig(ErrorView.Config.create()
                        .title(getResources().getString(R.string.msg_http_title))
                        .subtitle(errorSubTitle)
                        .retryText(getString(R.string.btn_retry))
                        .retryVisible(true)
                        .image(R.drawable.ic_something_wrong)
                        .build());
                viewHolder.errorViewSearchLocality.setVisibility(View.VISIBLE);
                viewHolder.mrvLocalitySuggestion.setVisibility(View.GONE);
                break;

            case 4:
                viewHolder.errorViewSearchLocality.setConfig(ErrorView.Config.create()
                        .subtitle(getString(R.string.location_not_found)).retryVisible(false).image(R.drawable.ic_location_error).build());
                viewHolder.errorViewSearchLocality.setVisibility(View.VISIBLE);
                viewHolder.mrvLocalitySuggestion.setVisibility(View.GONE);
                break;
            case 5:
                // Type 5 asks the user to enable location; its retry button opens location
                // settings through onRetry.
                viewHolder.errorViewSearchLocality.setConfig(ErrorView.Config.create()
                        .title(getString(R.string.msg_enable_location)).subTitleVisible(false).retryText(getString(R.string.btn_enable_location)).retryVisible(true).image(R.drawable.ic_location_error).build());
                viewHolder.errorViewSearchLocality.setVisibility(View.VISIBLE);
                viewHolder.mrvLocalitySuggestion.setVisibility(View.GONE);
                break;
            case 17:
                viewHolder.errorViewSearchLocality.setConfig(ErrorView.Config.create()
                        .subtitle(errorMessage).retryVisible(false).imageVisible(false).build());
                viewHolder.errorViewSearchLocality.setVisibility(View.VISIBLE);
                viewHolder.mrvLocalitySuggestion.setVisibility(View.GONE);
                break;
        }
        // Stored even for types without a case, for which onRetry then does nothing.
        miCurrentView = viewType;
    }

    @Override
    public void showInternetConnectionError() {
    }

    @Override
    public void onRetry() {
        // Types 1, 2 and 3 search again with the last query. Type 5 opens location settings with
        // request code 16, which is answered in onActivityResult. Types 4, 17, 0 and any others do
        // nothing, and 4 and 17 show no retry button.
        switch (miCurrentView) {
            case 2:
                mSearchLocalityPresenter.searchLocality(searchText);
                break;
            case 3:
                mSearchLocalityPresenter.searchLocality(searchText);
                break;
            case 1:
                mSearchLocalityPresenter.searchLocality(searchText);
                break;
            case 5:
                startActivityForResult(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS), 16);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llUseLocation:
                Utility.hideKeyboard(this);
                final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                // Only the GPS provider is checked: when it is off, the enable-location error
                // (type 5) is shown; otherwise this click leaves the screen as it is.
                if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    // Case 5 reads neither errorCode nor errorMessage.
                    setViewFor(5, 0, "", "");
                }
                break;
        }
    }


    @Override
    public void onItemClick(int position) {
        Utility.hideKeyboard(this);
        // position indexes the same list the adapter draws from.
        LocationSuggestions locationSuggestions = malLocationSuggestion.get(position);
        // Only localities with stores can be picked; others keep the screen open and show a
        // snackbar.
        if (locationSuggestions.hasStores()) {
            // Once finish has run, a further tap does not set the result again.
            if (!this.isFinishing()) {
                Intent intent = new Intent();
                // The result carries the suggestion text as city plus its CityId and AreaId, with
                // RESULT_OK.
                intent.putExtra("city", locationSuggestions.getSuggestionText());
                intent.putExtra("CityId",locationSuggestions.getCityId());
                intent.putExtra("AreaId",locationSuggestions.getAreaId());
                setResult(RESULT_OK, intent);
                finish();
            }
        } else {
            Utility.showSnackBar(viewHolder.mCoordinatorLayout, getString(R.string.msg_store_not_available_locality), Snackbar.LENGTH_LONG);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Must stay paired with unRegisterBus in onStop, so that each start registers once and
        // each stop undoes it.
        mSearchLocalityPresenter.registerBus();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mSearchLocalityPresenter.unRegisterBus();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 16, from onRetry's type 5, is handled; other request codes are ignored.
        switch (requestCode) {
            case 16:
                // The settings screen gives no useful result code, so only an enabled GPS provider
                // finishes with a result; otherwise the screen stays open.
                LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    Intent returnIntent = new Intent();
                    // Returns RESULT_OK with GpsEnabled true and no locality extras.
                    returnIntent.putExtra("GpsEnabled", true);
                    setResult(RESULT_OK, returnIntent);
                    finish();
                }
                break;
        }
    }

    @Override
    public Activity getViewActivity() {
        // Used where an Activity is needed, such as building the adapter, the layout manager and
        // the HTTP error message.
        return this;
    }
}
