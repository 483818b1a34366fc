/*
 * Shows the confirmation screen after an order or inquiry is placed. onCreate reads the reference
 * number, disclaimer HTML and order type from the launching intent, fills the views, and then
 * resets the cart and other saved order state. Tapping the status text or the underlined reference
 * number opens OrderHistoryDetailActivity with the same type and number. Continue shopping, back,
 * and the handled results from the detail screen all lead to the marketplace. The nested holder
 * binds views through ButterKnife, so it must be built after setContentView.
 */
package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.mvp.views.ThankYouView;
import com.elrotra.mone.utils.Utility;

public class ThankYouActivity extends BaseScreen implements ThankYouView {
    /**
     * Created in onCreate; every other method assumes it is already non-null.
     */
    ThankYouViewHolder viewHolder;
    /**
     * The value 1 selects inquiry wording; any other value, including the -1 default when the
     * extra is absent, is treated as an order.
     */
    private int miOrderType;
    private String msOrderRefNo, msDisclaimer, msStoreName;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thank_you);
        viewHolder = new ThankYouViewHolder(this);
        setSupportActionBar(viewHolder.toolbar);
        getSupportActionBar().setHomeButtonEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setTitle(R.string.label_confirmation);
        // These extra keys must match the ones the launching screen puts; a missing reference
        // number stays null and is concatenated into the label as the text null.
        msOrderRefNo = getIntent().getStringExtra("order_ref_no");
        msDisclaimer = getIntent().getStringExtra("Disclaimer");
        miOrderType = getIntent().getIntExtra("order_type", -1);


        // Both branches load the same styled HTML shell (justified black text, transparent
        // background, 13px, 25px margin), so an empty disclaimer still gives a blank transparent
        // page instead of the WebView default.
        if (!TextUtils.isEmpty(msDisclaimer)) {
            viewHolder.mAtyTVDisclaimer.setVerticalScrollBarEnabled(false);
            viewHolder.mAtyTVDisclaimer.setVerticalScrollBarEnabled(false);
            // The disclaimer is inserted into the body unescaped, so any markup it contains is
            // rendered as HTML.
            msDisclaimer = "<string name=\"hello\">\n" +
                    "<![CDATA[\n" +
                    "<html>\n" +
                    " <head></head>\n" +
                    " <body style=\"text-align:justify;color:black;background-color:transparent; font-size:13px;  margin:25px\">\n" + msDisclaimer + " </body>\n" +
                    "</html>\n" +
                    "</string>";

            // The encoding argument is UTF-8, so non-ASCII disclaimer text is decoded as UTF-8.
            viewHolder.mAtyTVDisclaimer.loadDataWithBaseURL(null, msDisclaimer, "text/html", "utf-8", null);
        } else {
            viewHolder.mAtyTVDisclaimer.setVerticalScrollBarEnabled(false);
            msDisclaimer = "<string name=\"hello\">\n" +
                    "<![CDATA[\n" +
                    "<html>\n" +
                    " <head></head>\n" +
                    " <body style=\"text-align:justify;color:black;background-color:transparent; font-size:13px; margin:25px\">\n" + "  </body>\n" +
                    "</html>\n" +
                    "</string>";

            viewHolder.mAtyTVDisclaimer.loadData(msDisclaimer, "text/html; charset=utf-8", "utf-8");
        }

        // Falls back to an empty string when no store name was saved, which leaves the label
        // blank.
        SharedPreferences prefs = MoneApp.getSharedPreference("user_info", Context.MODE_PRIVATE);
        msStoreName = prefs.getString("storeName", "");

        viewHolder.mAtyTVStoreName.setText(msStoreName);

        // Only the inquiry branch changes the check-status label; for orders it keeps the layout's
        // text.
        if (miOrderType == 1) {
            viewHolder.mAtyTVSuccessFor.setText(getString(R.string.placed_inquiry_successfully));
            viewHolder.mtvCheckStatus.setText("Check Inquiry Status");
            viewHolder.atyTVConfirmationText.setText(R.string.inquiry_detail_email_msg);
            viewHolder.mAtyTVOrderRefNo.setText("Inquiry No. " + msOrderRefNo);
        } else {
            viewHolder.atyTVConfirmationText.setText(R.string.order_details_have_been_sent_to_your_registered_email_id);
            viewHolder.mAtyTVSuccessFor.setText(getString(R.string.placed_order_successfully));
            viewHolder.mAtyTVOrderRefNo.setText("Order No. " + msOrderRefNo);
        }
        // The activity is the listener for all three views, and onClick tells them apart by view
        // id.
        viewHolder.mtvCheckStatus.setOnClickListener(this);
        viewHolder.mTVContinueShopping.setOnClickListener(this);
        viewHolder.mAtyTVOrderRefNo.setOnClickListener(this);
        // The order is complete, so the saved reference number, remarks, cart, add-more flag and
        // last catalog are reset for the next session; this runs on every onCreate, including
        // recreation after a configuration change.
        Utility.resetOrderRefNumber(); // removing ref no saved before
        Utility.clearRemarks();
        MoneApp.clearMyCart();// clear cart
        MoneApp.setAddMore(0);
        MoneApp.setLastVisitedCatalog(-1);

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs each time the window regains focus, for example after a dialog closes or on return
        // from the detail screen, so the zoom replays each time.
        if (hasFocus) {
            startZoomInAnimation(viewHolder.iv);
        }
    }

    public void startZoomInAnimation(View view) {
        Animation a = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in_thankyou);
        view.startAnimation(a);
    }

    @Override
    public void redirectToMarketPlace() {
        redirectUserToMarketPlace();
    }

    @Override
    public void redirectToDetailScreen() {
        // Passes back the same type and reference number so the detail screen opens this order;
        // the result comes back through onActivityResult.
        Intent orderDetail = new Intent(getViewActivity(), OrderHistoryDetailActivity.class);
        orderDetail.putExtra("order_type", miOrderType);
        orderDetail.putExtra("order_ref_no", msOrderRefNo);
        startActivityForResult(orderDetail, 0);
    }

    @Override
    public void showProgressbar() {
        Utility.showProgressDialog(this, "");
    }

    @Override
    public void hideProgressbar() {
        Utility.hideProgressDialog();
    }

    @Override
    public void showError(String pError) {
        Utility.showSnackBar(viewHolder.mCoordinatorLayout, pError, 0);
    }

    @Override
    public void showErrorDialog(int dialogCode, String pError) {
        // dialogCode is not used; every call shows the same one-button dialog titled with the app
        // name.
        Utility.showDialog(getViewActivity(), getString(R.string.app_name_mone), pError, getString(R.string.btn_ok));
    }

    @Override
    public void setViewFor(int object, int type, String extraType, String aString) {

    }

    @Override
    public void showInternetConnectionError() {

    }


    /**
     * The status text and the reference number both lead to the same detail screen.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.atyTVCheckStatus:
                redirectToDetailScreen();
                break;
            case R.id.atyTVContinueShopping:
                redirectToMarketPlace();
                break;
            case R.id.atyTVOrderRefNo:
                redirectToDetailScreen();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back always goes to the marketplace and never returns to the
        // previous screen.
        redirectToMarketPlace();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The request code is ignored. OK, CANCELED and the custom code 1 all go to the
        // marketplace, and any other result keeps the user on this screen.
        switch (resultCode) {
            case Activity.RESULT_OK:
                redirectToMarketPlace();
                break;
            case Activity.RESULT_CANCELED:
                redirectToMarketPlace();
                break;
            case 1:
                redirectToMarketPlace();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_thank_you, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_call:
                // The contact is read when the item is tapped, so it reflects the current
                // preference; if it is empty the tap does nothing but is still consumed.
                SharedPreferences prefs = MoneApp.getSharedPreference("user_info", Context.MODE_PRIVATE);
                String msBranchContact = prefs.getString("branchContact", "");
                if (!TextUtils.isEmpty(msBranchContact)) {
                    Utility.phoneCallIntent(getViewActivity(), msBranchContact);
                }
                return true;
            // Home is disabled in onCreate, but if this id is delivered it behaves like back.
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public Activity getViewActivity() {
        return this;
    }

    /**
     * Holds the views bound from the activity's layout; its constructor also applies the underline
     * and branding tweaks.
     */
    class ThankYouViewHolder {
        @BindView(R.id.atyCoordinatorLayout)
        CoordinatorLayout mCoordinatorLayout;
        @BindView(R.id.toolbar)
        Toolbar toolbar;
        @BindView(R.id.layoutBranding)
        View mVBranding;
        @BindView(R.id.atyTVSuccessFor)
        TextView mAtyTVSuccessFor;
        @BindView(R.id.atyTVStoreName)
        TextView mAtyTVStoreName;
        @BindView(R.id.atyTVOrderRefNo)
        TextView mAtyTVOrderRefNo;
        @BindView(R.id.atyTVDisclaimer)
        WebView mAtyTVDisclaimer;
        @BindView(R.id.atyTVCheckStatus)
        TextView mtvCheckStatus;
        @BindView(R.id.atyTVContinueShopping)
        TextView mTVContinueShopping;
        @BindView(R.id.atyTVConfirmationText)
        TextView atyTVConfirmationText;
        @BindView(R.id.iv)
        ImageView iv;

        ThankYouViewHolder(Activity view) {
            ButterKnife.bind(this, view);
            // OR-ing the flag adds an underline while keeping the existing paint flags, which
            // marks the number as tappable.
            mAtyTVOrderRefNo.setPaintFlags(mAtyTVOrderRefNo.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            // Branding is only made visible here and never hidden, so otherwise the layout's
            // default visibility applies.
            if (MoneApp.isMisBrandVisible()) mVBranding.setVisibility(View.VISIBLE);
        }
    }
}
