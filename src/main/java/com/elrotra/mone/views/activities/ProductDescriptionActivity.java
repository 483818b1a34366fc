/*
 * Shows one product's description and name, taken from the launching intent's extras
 * "productDescription" and "productName". The description is trimmed and rendered as HTML in a
 * TextView, and the name becomes the toolbar title. Progress and error callbacks do nothing on
 * this screen.
 */
package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.elrotra.mone.R;

public class ProductDescriptionActivity extends BaseScreen {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_description);

        String productDescription = getIntent().getStringExtra("productDescription");
        String productName = getIntent().getStringExtra("productName");

        TextView apiaTvProductDesc = (TextView) findViewById(R.id.apiaTvProductDesc);
        // The description text is trimmed before being parsed as HTML.
        apiaTvProductDesc.setText(Html.fromHtml(productDescription.trim()));

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The title is set on the toolbar before it is installed as the action bar.
        toolbar.setTitle(productName);
        setSupportActionBar(toolbar);


    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The home/up button acts the same as the back key.
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setViewFor(int viewId, int visibility, String text, String type) {

    }

    @Override
    public void showProgressbar() {

    }

    @Override
    public void hideProgressbar() {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public Activity getViewActivity() {
        return this;
    }
}
