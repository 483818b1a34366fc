/*
 * Shows a single web page whose toolbar title and address come from the URL_TITLE and URL intent
 * extras. The holder configures the WebView settings as soon as it is created. onCreate then
 * installs a client that shows a progress dialog while each page loads and hands non-http(s) links
 * to other apps through ACTION_VIEW. If the address is missing or empty, a server-error dialog
 * appears instead, and pressing its button finishes the activity.
 */
package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.framework.views.activities.BaseActivity;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.listners.MyOnClick;
import com.elrotra.mone.utils.Utility;

public class WebviewActivity extends BaseActivity {
    ViewHolder viewHolder;
    private String msTitle;
    private String msUrl;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        viewHolder = new ViewHolder(this);
        setSupportActionBar(viewHolder.toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // getExtras returns null when the intent carries no extras, so the launching intent must
        // include at least one extra.
        msTitle = getIntent().getExtras().getString("URL_TITLE", "");
        msUrl = getIntent().getExtras().getString("URL", "");
        getSupportActionBar().setTitle(msTitle);
        viewHolder.wvTermCondition.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Non-http(s) links are handed to other apps
                if (!url.startsWith(getString(R.string.http)) && !url.startsWith(getString(R.string.https))) {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        startActivity(i);
                    } catch (ActivityNotFoundException e) {
                        // No installed app handles this link, so it is ignored.
                    }
                    return true;
                }
                // Returning false lets the WebView load http(s) links in place, so navigation
                // stays inside this screen.
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each page load opens the dialog, and onPageFinished closes it, so the two
                // callbacks must stay paired.
                Utility.showProgressDialog(WebviewActivity.this, "");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Utility.hideProgressDialog();
            }

        });

        // The null check runs first so equalsIgnoreCase is never called on null.
        if (msUrl == null || msUrl.equalsIgnoreCase("")) {
            // Dismissing and then finishing in the button handler means the user never stays on an
            // empty WebView.
            Utility.showDialogWithHandleButtonClick(this, getString(R.string.app_name_mone), getString(R.string.msg_server_error_message), getString(R.string.btn_ok), 134,
                    new MyOnClick() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            super.onClick(dialog, which);
                            dialog.dismiss();
                            finish();
                        }
                    });
        } else viewHolder.wvTermCondition.loadUrl(msUrl);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow is enabled above and is routed to the same path as the system back
                // button.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    class ViewHolder {
        @BindView(R.id.wvTermCondition)
        WebView wvTermCondition;
        @BindView(R.id.toolbar)
        Toolbar toolbar;
        @BindView(R.id.ivBrand)
        ImageView mIvBranding;

        /**
         * Must run after setContentView. The settings are applied here before onCreate calls
         * loadUrl, so they hold from the first page.
         */
        public ViewHolder(Activity activity) {
            ButterKnife.bind(this, activity);
            if (MoneApp.isMisBrandVisible()) mIvBranding.setVisibility(View.VISIBLE);

            // Enable Javascript
            WebSettings webSettings = wvTermCondition.getSettings();
            // Pages that rely on scripts or DOM storage need these switched on to render and work.
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setLoadWithOverviewMode(true);

            // Other webview options
            webSettings.setAllowContentAccess(true);
            // With the wide viewport off, pages are laid out at the device width instead of a
            // wider desktop-style viewport.
            webSettings.setUseWideViewPort(false);
        }
    }

}
