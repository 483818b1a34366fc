/*
 * Shows one customer's stored share messages in a single-column RecyclerView and lets the user
 * reuse, delete or share them. onCreate reads the customer id and merchant flag from the intent
 * and loads that customer's messages through ShareLinkDAO into mShareMessages. It then hands that
 * same list instance to the adapter, which is built with this activity. The share popup,
 * deleteItem and onItemClick change or read that list; after each change, notifyDataSetChanged
 * keeps the view in step. Error states from setViewFor hide the list and show an ErrorView in its
 * place.
 */
package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.framework.utils.AppLog;
import com.elrotra.model.entities.ShareMessageListInfo;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.listners.MyOnClick;
import com.elrotra.mone.provider.db.dao.ShareLinkDAO;
import com.elrotra.mone.provider.db.database.DatabaseHelper;
import com.elrotra.mone.provider.db.database.DatabaseManager;
import com.elrotra.mone.utils.HttpUtility;
import com.elrotra.mone.utils.Utility;
import com.elrotra.mone.views.adapters.ShareMessagesListAdapter;
import com.elrotra.mone.views.listners.ShareMessageItemClickListener;
import com.elrotra.mone.views.widgets.ErrorView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;

public class ShareMessagesListActivity extends BaseScreen implements ShareMessageItemClickListener {
  ShareMessagesListAdapter mShareMessagesListAdapter;
  GridLayoutManager mLayoutManager;
  /**
   * Customer id from the intent, 0 when the extra is absent. It selects which messages load and is
   * stamped on each new entry.
   */
  int custid;

  /**
   * The adapter displays this exact instance. It is replaced only once, in onCreate before the
   * adapter is built, so later code must add to or remove from it rather than reassign it.
   */
  ArrayList<ShareMessageListInfo>
      mShareMessages =
      new ArrayList<ShareMessageListInfo>();
  ViewHolder viewHolder;
  private DatabaseHelper mdbHelper;
  /**
   * The share popup. It is created anew on each showSendMessagePopup call, so the field always
   * refers to the most recent one.
   */
  public Dialog mdCancelOrderDialog;
  private ShareLinkDAO sharelinkInfoDao;
  private DatabaseManager<DatabaseHelper> manager;
  /**
   * Defaults to true when the intent carries no is_merchant extra.
   */
  boolean isMerchant;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_share_messages_list);
    manager = new DatabaseManager<DatabaseHelper>();
    mdbHelper = manager.getHelper(this);
    custid = getIntent().getIntExtra("CustomerId", 0);
    isMerchant = getIntent().getBooleanExtra("is_merchant", true);
    manager = new DatabaseManager<DatabaseHelper>();
    mdbHelper = manager.getHelper(this);
    sharelinkInfoDao = new ShareLinkDAO(mdbHelper);
    // ViewHolder binds through ButterKnife, so it has to run after setContentView and before the
    // toolbar and list below are touched.
    viewHolder = new ViewHolder(this);

    setSupportActionBar(viewHolder.toolbar);
    getSupportActionBar().setTitle(R.string.share_message);

    // A span count of 1 makes the grid a single column.
    mLayoutManager = new GridLayoutManager(this, 1);

    // If the DAO throws, mShareMessages keeps its empty initial list, and the screen opens with no
    // items instead of failing.
    try {
      mShareMessages = (ArrayList) sharelinkInfoDao.getAllSharelinkMessage(custid);
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }

    // Because the adapter holds this list instance, adding or removing on mShareMessages followed
    // by notifyDataSetChanged is how the list on screen refreshes.
    mShareMessagesListAdapter = new ShareMessagesListAdapter(this, mShareMessages);
    viewHolder.rvFavouriteBranches.setLayoutManager(mLayoutManager);
    RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
    // Item insertions and removals each animate over 200 ms.
    itemAnimator.setAddDuration(200);
    itemAnimator.setRemoveDuration(200);
    viewHolder.rvFavouriteBranches.setItemAnimator(itemAnimator);
    viewHolder.rvFavouriteBranches.setAdapter(mShareMessagesListAdapter);
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_sharetext, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override protected void onStart() {
    super.onStart();

  }

  @Override protected void onDestroy() {
    super.onDestroy();

  }

  @Override protected void onStop() {
    super.onStop();

  }

  /**
   * The share action from menu_sharetext is always hidden here. The menu must contain
   * action_share, since the found item is used without a null check.
   */
  @Override public boolean onPrepareOptionsMenu(Menu menu) {
    MenuItem item = menu.findItem(R.id.action_share);
    item.setVisible(false);

    return super.onPrepareOptionsMenu(menu);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {

      // The toolbar's up button behaves like the back key; every other item goes to the
      // superclass.
      case android.R.id.home:
        onBackPressed();
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override public void showError(String errorMessage) {
    showSnackBar(errorMessage);
  }
  /**
   * Opens a full-width dialog at the bottom of the screen, prefilled with the chosen message's
   * trimmed text. Tapping Share with non-blank text saves a new entry for this customer and
   * merchant flag, then closes the dialog and opens the share intent. Blank text only shows a
   * snackbar inside the dialog, and the dialog stays open.
   */
  public void showSendMessagePopup(final ShareMessageListInfo shareMessageListInfo) {

    mdCancelOrderDialog = new Dialog(getViewActivity(), R.style.CustomTheme);
    mdCancelOrderDialog.setContentView(R.layout.dialog_share_message_layout);

    final LinearLayout mDialogView = (LinearLayout) mdCancelOrderDialog.findViewById(R.id.llcancelDialog);
    final Button btShare = (Button) mdCancelOrderDialog.findViewById(R.id.dsmlShare);

    final EditText edMessage =(EditText)mdCancelOrderDialog. findViewById(R.id.dsnlMessage);
    // getMsShareText must not be null, or the toString call throws.
    edMessage.setText(shareMessageListInfo.getMsShareText().toString().trim());
    btShare.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Text that is only whitespace counts as empty, because the trimmed text is compared with
        // the empty string.
        if (!"".equalsIgnoreCase(edMessage.getText().toString().trim())) {
          String shareMessage = edMessage.getText().toString().trim();
          ShareMessageListInfo shareMessageListInfo1 = new ShareMessageListInfo(custid, isMerchant,String.valueOf(shareMessage));

          // Only a DAO result of 0 adds the entry to the visible list. With any other result the
          // list stays as it is, though the dialog still closes and the share still happens.
          int i = sharelinkInfoDao.addOrUpdateSharelinkMessage(shareMessageListInfo1);
          if(i==0){
            try {
              // The DAO left the entry's text URL-encoded; it is decoded back with UTF-8 before
              // display.
              shareMessageListInfo1.setMsShareText(URLDecoder.decode(shareMessageListInfo1.getMsShareText(), "UTF-8") );
              mShareMessages.add(shareMessageListInfo1);
              mShareMessagesListAdapter.notifyDataSetChanged();
            } catch (UnsupportedEncodingException e) {
              e.printStackTrace();
            }
          }


          mdCancelOrderDialog.dismiss();
          // The shared text is the untrimmed field content, while the saved entry holds the
          // trimmed text.
          Utility.callShareIntent(getViewActivity(), edMessage.getText().toString());

        } else {

          Utility.showSnackBar(mDialogView,getString( R.string.please_enter_text_to_share), 0);

        }
      }
    });
    // setLayout makes the dialog full width and as tall as its content. A dim amount of 0.5
    // darkens the screen behind it halfway. ADJUST_PAN shifts the window so the focused field
    // stays visible when the keyboard opens.
    mdCancelOrderDialog.getWindow().getAttributes().windowAnimations = R.style.SKUDialogAnimation;
    mdCancelOrderDialog.getWindow()
        .setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    mdCancelOrderDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    mdCancelOrderDialog.getWindow().setDimAmount(0.5f);
    mdCancelOrderDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    mdCancelOrderDialog.show();
    mdCancelOrderDialog.getWindow().setGravity(Gravity.BOTTOM);
  }

  /**
   * With an empty or null message, code 103 shows the server-error dialog and any other code shows
   * nothing. A non-empty message goes to a snackbar anchored on the list.
   */
  @Override public void showErrorDialog(int i, String message) {
    if (TextUtils.isEmpty(message)) {

      if (i == 103) {
        Utility.showDialog(getViewActivity(), getViewActivity().getString(R.string.app_name_mone),
            getViewActivity().getString(R.string.msg_server_error_message),
            getViewActivity().getString(R.string.btn_ok));
      } else if (i == 103) {
        Utility.showDialog(getViewActivity(), getViewActivity().getString(R.string.app_name_mone),
            getViewActivity().getString(R.string.msg_invalid_credential),
            getViewActivity().getString(R.string.btn_ok));
      }
    } else {
      Utility.showSnackBar(viewHolder.rvFavouriteBranches, message, 0);
    }
  }

  @Override public void showProgressbar() {
    Utility.showProgressDialog(this, "");
  }

  @Override public void hideProgressbar() {
    Utility.hideProgressDialog();
  }

  /**
   * The snackbar is anchored to the view with id main_content in this activity's layout.
   */
  private void showSnackBar(String message) {
    View view = findViewById(R.id.main_content);
    Utility.showSnackBar(view, message, 0);
  }

  /**
   * Every handled case sets up the ErrorView, shows it and hides the list. Codes 1, 2, 3 and 16
   * are handled, and any other code leaves the views unchanged. Case 2 takes its subtitle from
   * HttpUtility for status code i. Case 3 uses errorMessage, or a default text when it is empty or
   * null.
   */
  @Override public void setViewFor(int currentView, int i, String errorMessage, String btnMessage) {
    switch (currentView) {
      case 1:
        viewHolder.mErrorView.setConfig(ErrorView.Config.create()
            .subtitle(getString(R.string.msg_no_internet_message))
            .retryText(getString(R.string.btn_retry))
            .retryVisible(true)
            .image(R.drawable.ic_no_internet)
            .build());
        viewHolder.mErrorView.setVisibility(View.VISIBLE);
        viewHolder.rvFavouriteBranches.setVisibility(View.GONE);
        break;
      case 3:
        String message_ = "";
        if (TextUtils.isEmpty(errorMessage)) {
          message_ = getString(R.string.msg_server_error_message1);
        } else {
          message_=errorMessage;
        }
        viewHolder.mErrorView.setConfig(ErrorView.Config.create()
            .title(getResources().getString(R.string.msg_http_title))
            .subtitle(message_)
            .retryText(getString(R.string.btn_retry))
            .retryVisible(true)
            .image(R.drawable.ic_something_wrong)
            .build());
        viewHolder.mErrorView.setVisibility(View.VISIBLE);
        viewHolder.rvFavouriteBranches.setVisibility(View.GONE);
        break;
      case 16:
        String errorStr ;
        if (TextUtils.isEmpty(errorMessage)) {
          errorStr = getString(R.string.msg_server_error_message1);
        }
        // This state ignores errorMessage and i. It always shows the fixed no-favourites text and
        // no retry button.
        viewHolder.mErrorView.setConfig(ErrorView.Config.create()
            .title("")
            .subtitle( getString(R.string.no_fav_store_label))
            .retryVisible(false)
            .image(R.drawable.ic_no_favorites)
            .build());
        viewHolder.mErrorView.setVisibility(View.VISIBLE);
        viewHolder.rvFavouriteBranches.setVisibility(View.GONE);
        break;

      case 2:
        viewHolder.mErrorView.setConfig(ErrorView.Config.create()
            .title(getResources().getString(R.string.msg_http_title))
            .subtitle( HttpUtility.getHttpErrorMessage(getViewActivity(), i) )
            .retryText(getString(R.string.btn_retry))
            .retryVisible(true)
            .image(R.drawable.ic_something_wrong)
            .build());
        viewHolder.mErrorView.setVisibility(View.VISIBLE);
        viewHolder.rvFavouriteBranches.setVisibility(View.GONE);
        break;
    }
  }

  @Override public void onClick(View v) {

  }

  /**
   * Nothing is removed until the user confirms in the two-button dialog (request code 103); cancel
   * only dismisses it. On confirm, pos goes to the DAO's delete, while tag is the index removed
   * from mShareMessages.
   */
  @Override public void deleteItem(final int pos, final int tag) {

   Utility.showDialogWithTwoHandleButtonClick(ShareMessagesListActivity.this,
        getString(R.string.app_name_mone),
        getString(R.string.delete_label),
        getString(R.string.btn_continue),
       getString(R.string.btn_cancel),
        103,
        new MyOnClick() {
          @Override public void onClick(DialogInterface dialog, int which) {
            super.onClick(dialog, which);
            sharelinkInfoDao.delete(pos);
            // remove(int) removes by index, not by object, so tag must lie within the list's
            // current size.
            mShareMessages.remove(tag);
            mShareMessagesListAdapter.notifyDataSetChanged();

            Toast.makeText(ShareMessagesListActivity.this,""+pos,Toast.LENGTH_LONG);

          }
        }, new MyOnClick() {
          @Override public void onClick(DialogInterface dialog, int which) {
            super.onClick(dialog, which);
            dialog.dismiss();
          }
        });

  }

  /**
   * pos indexes mShareMessages directly, so it must be a position that is currently valid in the
   * adapter.
   */
  @Override public void shareMessage(int pos) {
    showSendMessagePopup(mShareMessages.get(pos));
  }

  @Override public void onItemClick(int itemPosition) {
    AppLog.e("onItemClick", itemPosition + "");
    // Copies the tapped message's text into the edShare field on the main screen.
    viewHolder.edShare.setText(mShareMessages.get(itemPosition).getMsShareText());

  }

  @Override public Activity getViewActivity() {
    return this;
  }

  /**
   * Holds the activity's bound views. ButterKnife.bind fills the annotated fields, so each of
   * these ids must exist in activity_share_messages_list. The branding image is only switched to
   * visible when MoneApp.isMisBrandVisible() is true; otherwise it keeps the visibility set in the
   * layout.
   */
  class ViewHolder {
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.rvFavouriteBranches) RecyclerView rvFavouriteBranches;
    @BindView(R.id.mErrorView) ErrorView mErrorView;
    @BindView(R.id.ivBrand) ImageView mIvBranding;
    @BindView(R.id.afblAddFav) RelativeLayout afblAddFav;
    @BindView(R.id.asmEdshare) EditText edShare;

    public ViewHolder(Activity activity) {
      ButterKnife.bind(this, activity);
      if (MoneApp.isMisBrandVisible()) {
        mIvBranding.setVisibility(View.VISIBLE);
      }
    }
  }
}
