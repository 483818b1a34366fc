/*
 * Shows a store's contacts as a paged list and lets the user pick contacts from a floating action
 * menu. From that menu the user can send one of three message types, call a single selected
 * contact, edit a row, or filter the list by tag. onCreate builds the view holder, which binds the
 * views and hands the shared malContacts list to the adapter, then asks the presenter for the
 * first page. The presenter reports back through showContactList, setViewFor and the success
 * callbacks. Scrolling near the end raises the presenter's page index and requests the next page;
 * mIsLoading blocks duplicate requests until hideProgressbar clears it.
 */
package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.model.entities.ContactListResponse;
import com.elrotra.model.entities.ContactResponse;
import com.elrotra.model.entities.UpdateContactResponse;
import com.elrotra.mone.R;
import com.elrotra.mone.mvp.presenters.ContactListPresenter;
import com.elrotra.mone.mvp.views.ContactListView;
import com.elrotra.mone.utils.HttpUtility;
import com.elrotra.mone.utils.Utility;
import com.elrotra.mone.views.adapters.ContactListAdapter;
import com.elrotra.mone.views.listners.AddOrderDetailListener;
import com.elrotra.mone.views.listners.OnCustomerListClickListener;
import com.elrotra.mone.views.widgets.ErrorView;
import com.elrotra.mone.views.widgets.FastScroller;
import com.elrotra.mone.views.widgets.RecyclerViewEmptySupport;
import com.elrotra.mone.views.widgets.decorators.SimpleDividerItemDecoration;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import java.util.ArrayList;

public class ContactListActivity extends BaseScreen implements View.OnClickListener, ContactListView, AddOrderDetailListener, OnCustomerListClickListener, ErrorView.RetryListener {

    private static final String TAG = "ContactListActivity";
    /**
     * Created in onCreate. It holds the page index, store id, tag list and search fields, which
     * this activity reads and writes directly before each getContactList call.
     */
    public  ContactListPresenter customerListPresenter;
    /**
     * Set true only by the scroll listener when it requests another page, and cleared only in
     * hideProgressbar. While it is true, no further page request starts.
     */
    private boolean mIsLoading;
    /**
     * Copied from every non-empty response and false until the first one arrives. The scroll
     * listener requests another page only while this is true.
     */
    private boolean mbNextPageAvailable;
    public int mPageIndex = 1;
    /**
     * The same list instance is handed to the adapter in the holder's constructor. It must be
     * changed in place (clear, addAll, set) and the adapter notified afterwards; assigning a new
     * list would leave the adapter showing the old one.
     */
    private ArrayList<ContactListResponse> malContacts = new ArrayList<>();

    /**
     * Number of rows before the end at which the next page is requested; see the worked example in
     * onScrolled.
     */
    private int visibleThreshold = 2;
    private ContactListViewHolder ContactListViewHolder;
    /**
     * The last iView passed to setViewFor. onRetry uses it to decide whether to reload.
     */
    private int miCurrentView;
    /**
     * Row under edit, set by onItemEdit and used by onSuccessfulUpdateContact to replace that row.
     * It stays -1 until an edit starts.
     */
    private int currentEdit = -1;
    /**
     * Captured in onPrepareOptionsMenu so showContactList can pass it back in. It is null until
     * the menu has been prepared.
     */
    Menu mMenu;
    /**
     * Mobile number of the single selected contact, or empty when the selection is not exactly
     * one. fab4 dials it.
     */
    String msContactNo;

    @Override
    public void onClick(View v) {
        // fab1, fab2 and fab3 open the same send popup for the selected contacts with message type
        // 1, 2 or 3. With no selection, a snackbar error is shown and no popup opens.
        switch (v.getId()) {
            case R.id.fab1:
                if (ContactListViewHolder.orderInboxAdapter.getSelectedFilterList().size() > 0)
                    customerListPresenter.showSendMessagePopup(ContactListViewHolder.orderInboxAdapter.getSelectedFilterList(), 1);
                else
                    showError(getViewActivity().getString(R.string.at_least_one_customer));

                break;

            case R.id.fab2:
                if (ContactListViewHolder.orderInboxAdapter.getSelectedFilterList().size() > 0)
                    customerListPresenter.showSendMessagePopup(ContactListViewHolder.orderInboxAdapter.getSelectedFilterList(), 2);
                else
                    showError(getViewActivity().getString(R.string.at_least_one_customer));
                break;

            case R.id.fab3:
                if (ContactListViewHolder.orderInboxAdapter.getSelectedFilterList().size() > 0)
                    customerListPresenter.showSendMessagePopup(ContactListViewHolder.orderInboxAdapter.getSelectedFilterList(), 3);
                else
                    showError(getViewActivity().getString(R.string.at_least_one_customer));
                break;

            case R.id.fab4:
                // fab4 is shown only for a one-contact selection, but that contact may have no
                // mobile, so the number is still checked before dialling.
                if (!TextUtils.isEmpty(msContactNo))
                    Utility.phoneCallIntent(getViewActivity(), msContactNo);
                else
                    showError(getString(R.string.number_not_available));
                break;
        }
    }

    @Override
    public void addOrderDetails(int orderPosition) {

    }

    @Override
    public void redirectToBranchList(String firstName, int contactId, String contactName, int hOrder) {


    }

    @Override
    public void callLoadMoreOrderList() {

    }

    @Override
    public void resetToolbar() {


    }

    @Override
    public void addOrderInboxFooter() {


    }

    @Override
    public void showErrorDialog(int messageResTermsCondition, String msMobile) {

    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        mMenu = menu;
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onItemClick(int position) {

        // With exactly one contact selected, fab4 appears and the mobile of the selected row is
        // kept. Any other count, including zero or two, hides fab4 and clears the number.
        if (ContactListViewHolder.orderInboxAdapter.getSelectedFilterList().size() == 1) {
            ContactListViewHolder.fab4.setVisibility(View.VISIBLE);
            for (int i = 0; i < malContacts.size(); i++) {
                if (malContacts.get(i).isMiSelected())
                    msContactNo = malContacts.get(i).getMobile();
            }
        } else {
            ContactListViewHolder.fab4.setVisibility(View.GONE);
            msContactNo = "";
        }
    }
    @Override
    public void onItemEdit(int position) {
        // The position is stored before the dialog opens, because the update callback arrives
        // later and carries no position.
        currentEdit = position;
        customerListPresenter.showEditContactDialog(malContacts.get(position));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_list);

        customerListPresenter = new ContactListPresenter(this);
        // Paired with unRegisterBus in onDestroy, so results are delivered only while the activity
        // exists.
        customerListPresenter.registerBus();

        // The holder must exist before anything below touches views. Its constructor reads
        // malContacts, which is already set at field declaration.
        ContactListViewHolder = new ContactListViewHolder(this);
        ContactListViewHolder.mErrorView.setOnRetryListener(this);
        ContactListViewHolder.fab1.setOnClickListener(this);
        ContactListViewHolder.fab2.setOnClickListener(this);
        ContactListViewHolder.fab3.setOnClickListener(this);
        ContactListViewHolder.fab4.setOnClickListener(this);

        setSupportActionBar(ContactListViewHolder.mToolbar);
        getSupportActionBar().setTitle("Contacts");

        // The store id defaults to 0 when the extra is absent. It is set before the first request
        // so that request uses it.
        customerListPresenter.miStoreId = getIntent().getIntExtra("StoreId", 0);

        customerListPresenter.getContactList();
    }

    @Override
    public Activity getViewActivity() {
        return this;
    }

    @Override
    public void showError(String msMessage) {
        // Hiding progress first also clears mIsLoading, so a failed page load does not block later
        // paging.
        hideProgressbar();
        Utility.showSnackBar(ContactListViewHolder.menuRed, msMessage, Snackbar.LENGTH_LONG);
    }

    @Override
    public void showProgressbar() {
        Utility.showProgressDialog(getViewActivity(), "");
    }

    @Override
    public void hideProgressbar() {
        // Hides the footer spinner and the modal dialog, and releases the paging guard. Each
        // completion path calls this, either directly or through showError.
        ContactListViewHolder.progressLayout.setVisibility(View.GONE);
        mIsLoading = false;
        Utility.hideProgressDialog();
    }

    @Override
    public void showContactList(ContactResponse responseProductList) {
        // Re-runs menu preparation with the stored menu. This is null if the menu has not been
        // prepared yet.
        onPrepareOptionsMenu(mMenu);

        // Customer Tags
        if (customerListPresenter.miPageIndex == 1) {
            // Page 1 means a fresh load, so earlier rows are dropped before the new ones are
            // appended.
            malContacts.clear();
            // Tags are taken only from a first page, and only when the presenter has none yet.
            // Later refreshes and filters keep the tag set first received.
            if (responseProductList.getMalTags() != null && responseProductList.getMalTags().size() > 0 && customerListPresenter.contactTags.size() <= 0) {
                customerListPresenter.contactTags = responseProductList.getMalTags();
            }
        }

        // List Data
        if (responseProductList.getContacts().size() <= 0 && customerListPresenter.miPageIndex == 1) {
            // Only an empty first page shows the empty state (view 24) and hides the action menu.
            // An empty later page takes the else branch: it appends nothing and updates
            // mbNextPageAvailable.
            setViewFor(24, 0, "No Contacts found", "");
            ContactListViewHolder.menuRed.setVisibility(View.GONE);
        } else {
            ContactListViewHolder.menuRed.setVisibility(View.VISIBLE);
            malContacts.addAll(responseProductList.getContacts());
            ContactListViewHolder.orderInboxAdapter.notifyDataSetChange();
            // A response with isNextAvailable false stops further scroll-triggered loads until a
            // fresh load sets it again.
            mbNextPageAvailable = responseProductList.getIsNextAvailable();

            ContactListViewHolder.mErrorView.setVisibility(View.GONE);
            ContactListViewHolder.mrvProductList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSuccessfulMessageSent() {
        // After sending, the selection is cleared, the popup dismissed and the menu collapsed.
        // Collapsing it fires the toggle listener, which disables the checkboxes.
        ContactListViewHolder.orderInboxAdapter.resetFilter();
        ContactListViewHolder.fab4.setVisibility(View.GONE);
        msContactNo = "";
        hideProgressbar();
        customerListPresenter.mdCancelOrderDialog.dismiss();
        ContactListViewHolder.menuRed.close(true);
        Utility.showSnackBar(ContactListViewHolder.coordinatorLayoutl, getString(R.string.label_message_sent), Snackbar.LENGTH_LONG);
    }

    @Override
    public void onSuccessfulUpdateContact(UpdateContactResponse response) {
        // Builds a new row from the update response. Only id, name, mobile and email are set on
        // the new entry.
        ContactListResponse contactsResponse = new ContactListResponse();
        contactsResponse.setContactId(response.getContactId());
        contactsResponse.setName(response.getName());
        contactsResponse.setMobile(response.getMobile());
        contactsResponse.setEmailId(response.getEmailId());
        // Replaces the row recorded by onItemEdit, so the list must not have been reordered or
        // reloaded since then.
        malContacts.set(currentEdit, contactsResponse);
        ContactListViewHolder.orderInboxAdapter.notifyItemChanged(currentEdit);
        hideProgressbar();
        customerListPresenter.dismissUpdatedialog();
    }

    @Override
    public void onFilter() {
        customerListPresenter.dismissContactTagDialog();
        // Dismisses the tag dialog, then reloads from page 1 using the presenter's current state,
        // so showContactList clears old rows instead of appending.
        customerListPresenter.miPageIndex = 1;
        customerListPresenter.getContactList();
    }

    @Override
    public void setViewFor(int iView, int iErrorCode, String errorMessage, String erros) {
        // 1 shows no-internet text with retry. 2 shows an HTTP message looked up from iErrorCode,
        // with retry. 24 shows the empty state with an image and no retry. 3 shows server-error
        // text with retry. Each case shows the error view and hides the list; other values change
        // no views.
        switch (iView) {
            case 1:
                ContactListViewHolder.mErrorView.setConfig(ErrorView.Config.create()
                        .subtitle(getString(R.string.msg_no_internet_message))
                        .retryText(getString(R.string.btn_retry))
                        .retryVisible(true)
                        .build());
                ContactListViewHolder.mErrorView.setVisibility(View.VISIBLE);
                ContactListViewHolder.mrvProductList.setVisibility(View.GONE);
                break;
            case 2:
                ContactListViewHolder.mErrorView.setConfig(ErrorView.Config.create()
                        .title(getResources().getString(R.string.msg_http_title))
                        .subtitle(HttpUtility.getHttpErrorMessage(getViewActivity(), iErrorCode))
                        .retryText(getString(R.string.btn_retry))
                        .retryVisible(true)
                        .build());
                ContactListViewHolder.mErrorView.setVisibility(View.VISIBLE);
                ContactListViewHolder.mrvProductList.setVisibility(View.GONE);
                break;
            case 24:
                String error = "";
                // With an empty message, the empty state falls back to a string resource;
                // showContactList always passes its own text.
                if (!TextUtils.isEmpty(errorMessage)) {
                    error = errorMessage;
                } else {
                    error = getViewActivity().getString(R.string.no_orders_label);
                }
                ContactListViewHolder.mErrorView.setConfig(ErrorView.Config.create()
                        .titleVisible(false)
                        .subtitle(error)
                        .retryVisible(false)
                        .image(R.drawable.ic_no_orders)
                        .build());
                ContactListViewHolder.mErrorView.setVisibility(View.VISIBLE);
                ContactListViewHolder.mrvProductList.setVisibility(View.GONE);
                break;
            case 3:
                // A missing server message is replaced with a generic string resource.
                if (TextUtils.isEmpty(errorMessage)) {
                    errorMessage = getString(R.string.msg_server_error_message1);
                }
                ContactListViewHolder.mErrorView.setConfig(ErrorView.Config.create()
                        .titleVisible(false)
                        .subtitle(errorMessage)
                        .retryText(getString(R.string.btn_retry))
                        .retryVisible(true)
                        .build());
                ContactListViewHolder.mErrorView.setVisibility(View.VISIBLE);
                ContactListViewHolder.mrvProductList.setVisibility(View.GONE);
                break;
        }
        // Recorded even for values with no case, so onRetry then does nothing.
        miCurrentView = iView;
    }

    @Override
    public void onRetry() {
        ContactListViewHolder.mErrorView.setVisibility(View.GONE);
        // Only the states that show a retry button reload. State 24 has no button, so it has no
        // case.
        switch (miCurrentView) {
            case 1:
                customerListPresenter.getContactList();
                break;
            case 2:
                customerListPresenter.getContactList();
                break;
            case 3:
                customerListPresenter.getContactList();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first collapses an open action menu, which also disables selection; only a second
        // press leaves the screen.
        if (ContactListViewHolder.menuRed.isOpened())
            ContactListViewHolder.menuRed.close(true);
        else
            super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_customer_list, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.mclActionFilter:
                String str[] = new String[]{"Do", "one thing", "at a time", "and do well.", "Never", "forget", "to say", "thanks.", "Keep on", "going ", "never give up."};

                // The dialog gets whatever tags the first page returned. The list is empty if none
                // have arrived.
                customerListPresenter.showContactTagDialog(customerListPresenter.contactTags);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        customerListPresenter.unRegisterBus();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 19 returns search fields. The page index is reset to 1 before reloading, so
        // showContactList clears old rows instead of appending.
        switch (requestCode) {
            case 19:
                if (resultCode == RESULT_OK) {
                    customerListPresenter.miPageIndex = 1;
                    customerListPresenter.name = data.getStringExtra("MSNAME");
                    customerListPresenter.email = data.getStringExtra("MSEMAIL");
                    customerListPresenter.mobile = data.getStringExtra("MSMOBILE");
                    customerListPresenter.getContactList();
                }
                break;
        }
    }

    /**
     * Holds the views bound by ButterKnife and configures them once. It sets up the list, adapter,
     * fast scroller, action-button colours, the paging scroll listener and the menu toggle that
     * switches row checkboxes.
     */
    class ContactListViewHolder {
        @BindView(R.id.amoiRVOrderList)
        RecyclerViewEmptySupport mrvProductList;
        @BindView(R.id.amoiProgressLayout)
        View progressLayout;
        @BindView(R.id.amoiErrorView)
        ErrorView mErrorView;
        @BindView(R.id.toolbar)
        public Toolbar mToolbar;
        @BindView(R.id.multiple_actions)
        FloatingActionMenu menuRed;
        @BindView(R.id.fab1)
        FloatingActionButton fab1;
        @BindView(R.id.fab2)
        FloatingActionButton fab2;
        @BindView(R.id.fab3)
        FloatingActionButton fab3;
        @BindView(R.id.fab4)
        FloatingActionButton fab4;
        @BindView(R.id.coordinatorLayout)
        CoordinatorLayout coordinatorLayoutl;
        @BindView(R.id.fastscroll)
        FastScroller fastScroller;
        private final RecyclerView.OnScrollListener mRecyclerViewOnScrollListener;
        ContactListAdapter orderInboxAdapter;
        GridLayoutManager mGridLayoutManager;

        public ContactListViewHolder(Activity activity) {
            // Binding must come first, since every annotated field below is null until it runs.
            ButterKnife.bind(this, activity);
            mrvProductList.addItemDecoration(new SimpleDividerItemDecoration(getResources().getDrawable(R.drawable.line_seperater_gray)));
            mGridLayoutManager = new GridLayoutManager(getViewActivity(), 1);
            // The adapter receives the activity's malContacts list itself, which is why the
            // activity notifies it after each change.
            orderInboxAdapter = new ContactListAdapter(malContacts, getViewActivity());
            mGridLayoutManager = new GridLayoutManager(getViewActivity(), 1);
            mGridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
            mGridLayoutManager.setSpanCount(1);
            // One span and vertical orientation make the grid a plain single-column list.
            mrvProductList.setLayoutManager(mGridLayoutManager);
            mrvProductList.setAdapter(orderInboxAdapter);
            fastScroller.setRecyclerView(mrvProductList);

            menuRed.setMenuButtonColorNormal(ContextCompat.getColor(ContactListActivity.this, R.color.primary));
            menuRed.setMenuButtonColorPressed(ContextCompat.getColor(ContactListActivity.this, R.color.primary));

            fab1.setColorNormal(ContextCompat.getColor(ContactListActivity.this, R.color.accent));
            fab2.setColorNormal(ContextCompat.getColor(ContactListActivity.this, R.color.accent));
            fab3.setColorNormal(ContextCompat.getColor(ContactListActivity.this, R.color.accent));
            fab4.setColorNormal(ContextCompat.getColor(ContactListActivity.this, R.color.accent));

            fab1.setColorPressed(ContextCompat.getColor(ContactListActivity.this, R.color.accent));
            fab2.setColorPressed(ContextCompat.getColor(ContactListActivity.this, R.color.accent));
            fab3.setColorPressed(ContextCompat.getColor(ContactListActivity.this, R.color.accent));
            fab4.setColorPressed(ContextCompat.getColor(ContactListActivity.this, R.color.accent));

            mRecyclerViewOnScrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Example: 20 items, 8 child views, threshold 2. A load starts once 20 - 8 =
                    // 12 <= firstVisible + 2, that is, when the first visible row reaches position
                    // 10.
                    int visibleItemCount = recyclerView.getChildCount();
                    int totalItemCount = mGridLayoutManager.getItemCount();
                    int firstVisibleItem = mGridLayoutManager.findFirstVisibleItemPosition();

                    // firstVisibleItem > 0 means no load starts while the top row is visible, so a
                    // list short enough to fit on screen never triggers the next page by
                    // scrolling.
                    if (!mIsLoading && firstVisibleItem > 0) {
                        if (totalItemCount - visibleItemCount <= (firstVisibleItem + visibleThreshold)) {
                            // End has been reached
                            if (mbNextPageAvailable) {
                                // The flag is set before the request so later scroll events in the
                                // same gesture do not request the page again. The footer spinner
                                // is shown until hideProgressbar runs.
                                mIsLoading = true;
                                customerListPresenter.miPageIndex++;
                                customerListPresenter.getContactList();
                                progressLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            };
            mrvProductList.setOnScrollListener(mRecyclerViewOnScrollListener);

            menuRed.setOnMenuToggleListener(new FloatingActionMenu.OnMenuToggleListener() {
                @Override
                public void onMenuToggle(boolean opened) {
                    // An open menu enables the row checkboxes for selection, and a closed one
                    // disables them. The adapter is refreshed either way so visible rows redraw.
                    if (opened) {
                        orderInboxAdapter.disableCheckbox(false);
                        orderInboxAdapter.notifyDataSetChange();
                    } else {
                        orderInboxAdapter.disableCheckbox(true);
                        orderInboxAdapter.notifyDataSetChange();
                    }
                }
            });
        }
    }
}
