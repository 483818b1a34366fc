/*
 * Runs the rate-and-review screen for one product: onCreate reads the product and customer ids,
 * sends a customer without an id through login first, then asks the presenter whether this
 * customer may rate. The presenter answers through the AddRatingView callbacks. onEligiblityCheck
 * fills the comment box and stars, then either shows the rating form with a submit handler or
 * shows the error text. The star rows, the eligibility answer and the submit handler all share
 * miRating, which setRatingImages turns into lit and unlit stars. A successful save ends the
 * screen with RESULT_OK for the caller.
 */
package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.model.entities.AddRatingResponse;
import com.elrotra.model.entities.CheckEligibilityResponse;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.mvp.presenters.AddRatingPresenter;
import com.elrotra.mone.mvp.views.AddRatingView;
import com.elrotra.mone.utils.Utility;
import com.elrotra.mone.views.widgets.ErrorView;

public class AddRatingActivity extends BaseScreen implements
        View.OnClickListener,
        AddRatingView,ErrorView.RetryListener
{
    Menu mMenu;
    private static final String TAG = "AddRatingActivity";
    Dialog mdRatingDialog;
    public AddRatingPresenter mAddRatingPresenter;
    /**
     * Current star count, 0 when nothing is chosen. The star rows and the eligibility answer write
     * it, and the submit handler reads it and refuses to send anything at 0 or below.
     */
    public int miRating;
    /**
     * Stays 0 when the intent has no "CustomerId" extra, which onCreate treats as not logged in.
     * After a successful login it is read from the presenter's user info.
     */
    private int customerId;
    private int productId;
    private ContactListViewHolder holder;

    /**
     * Pre-fills the form from the server's answer so an existing entry can be changed: the trimmed
     * comment goes into the text box and the server's rating becomes the current selection. For
     * example, a rating of 3 lights the first three stars, and submitting without touching them
     * sends 3.
     */
    @Override
    public void onEligiblityCheck(CheckEligibilityResponse aCheckEligibilityResponse) {
        if(aCheckEligibilityResponse.getComment()!=null && !TextUtils.isEmpty(aCheckEligibilityResponse.getComment())){
            holder.droTxtRatingText.setText(aCheckEligibilityResponse.getComment().trim());
        }
        miRating = aCheckEligibilityResponse.getRating();
        setRatingImages(aCheckEligibilityResponse.getRating());
        // Only an eligible customer gets the form and a submit handler; otherwise the form is
        // hidden and the error text shown, so the button never gets this listener.
        if(aCheckEligibilityResponse.isEligeble()){
            holder.llRating.setVisibility(View.VISIBLE);
            holder.adTvError.setVisibility(View.GONE);
            holder.drlIvDonerRating.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Blocks sending until a star is chosen; otherwise sends the trimmed comment,
                    // the rating and the rate-and-review id from this same answer, which ties the
                    // save to the entry the server returned.
                    if(miRating<=0)
                        Utility.showSnackBar(holder.llRatingDetail,"Please provide rating",Toast.LENGTH_SHORT);
                    else
                        mAddRatingPresenter.addEditRating(customerId,productId,holder.droTxtRatingText.getText().toString().trim(),miRating,aCheckEligibilityResponse.getRateAndReviewId());
                }
            });
        }else{
            holder.llRating.setVisibility(View.GONE);
            holder.adTvError.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRatingAdded(AddRatingResponse aCheckEligibilityResponse) {
        // -1 is Activity.RESULT_OK, so the calling screen can tell that a rating was saved.
        setResult(-1);
        finish();
    }

    @Override
    public void addRating(AddRatingView baseServiceView) {

    }

    @Override
    public void checkElibibility() {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addrating);
        mAddRatingPresenter = new AddRatingPresenter(this);
        // Must come after setContentView, because binding looks up views in the content just set;
        // the toolbar setup below reads holder.toolbar.
        holder = new ContactListViewHolder(this);
        setSupportActionBar(holder.toolbar);
        getSupportActionBar().setTitle(R.string.rate_review_title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Both extras default to 0 when missing, and the keys differ in case, so callers must use
        // "productId" and "CustomerId" exactly.
        productId = getIntent().getIntExtra("productId",0);
        customerId = getIntent().getIntExtra("CustomerId",0);
        // Without a customer id the eligibility check is put off: login is started for a result
        // under request code 153, and onActivityResult continues the flow.
        if(customerId==0){
            MoneApp.setPreviousActivity(this);
            startActivityForResult(new Intent(this, LoginRegisterActivity.class),153);
        }else{
            mAddRatingPresenter.checkEligibility(customerId,productId);
        }
    }

    /**
     * registerBus is called each time the screen comes to the front, and unRegisterBus in onPause
     * when it leaves.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mAddRatingPresenter.registerBus();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mAddRatingPresenter.unRegisterBus();
    }

    @Override
    public  boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if(id==android.R.id.home){
            onBackPressed();
            return true;
        }else{
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Clears any progress dialog before showing the message in a short snackbar on the rating
     * details layout.
     */
    @Override
    public void showError(String errorMsg) {
        hideProgressbar();
        Utility.showSnackBar(holder.llRatingDetail,errorMsg,Toast.LENGTH_SHORT);
    }

    @Override
    public void setViewFor(int layoutType, int requestId, String serviceName, String message) {

    }

    @Override
    public void showProgressbar() {
        Utility.showProgressDialog(getViewActivity(), "");
    }

    @Override
    public void hideProgressbar() {
        Utility.hideProgressDialog();
    }

    @Override
    public void onRetry() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mAddRatingPresenter.unRegisterBus();
    }


    @Override
    public void showErrorDialog(int msgResourceId, String keyValue) {

    }

    @Override
    public void redirectToBranchList(String Title, int layoutType, String serviceName, int tabPosition) {

    }

    @Override
    public Activity getViewActivity() {
        return this;
    }

    /**
     * Only a successful return from the login started in onCreate continues; a cancelled login
     * leaves the screen with no eligibility check. A new presenter is built and registered right
     * away, the customer id comes from its user info, and the check runs with the product id kept
     * from the intent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode==153 && resultCode==RESULT_OK) {
            mAddRatingPresenter = new AddRatingPresenter(this);
            mAddRatingPresenter.registerBus();
            customerId = mAddRatingPresenter.getUserInfo().getCustomerId();
            mAddRatingPresenter.checkEligibility(customerId,productId);
        }
    }

    /**
     * Holds the views found by ButterKnife and wires the five star rows. Each row sets miRating to
     * its position, 1 to 5, and redraws the stars.
     */
    class ContactListViewHolder {
        @BindView(R.id.toolbar)
        Toolbar toolbar;
        @BindView(R.id.droTxtRatingText)
        EditText droTxtRatingText;
        @BindView(R.id.drorating_one)
        RelativeLayout droratingOne;
        @BindView(R.id.drorating_two)
        RelativeLayout droratingTwo;
        @BindView(R.id.drorating_three)
        RelativeLayout droratingThree;
        @BindView(R.id.drorating_four)
        RelativeLayout droratingFour;
        @BindView(R.id.drorating_five)
        RelativeLayout droratingFive;
        @BindView(R.id.drlIvDonerRating)
        Button drlIvDonerRating;
        @BindView(R.id.llRatingDetail)
        LinearLayout llRatingDetail;
        @BindView(R.id.droIvrating_five)
        ImageView droIvratingFive;
        @BindView(R.id.droIvrating_four)
        ImageView droIvratingFour;
        @BindView(R.id.droIvrating_three)
        ImageView droIvratingThree;
        @BindView(R.id.droIvrating_two)
        ImageView droIvratingTwo;
        @BindView(R.id.droIvrating_one)
        ImageView droIvratingOne;
        @BindView(R.id.adTvError)
        TextView adTvError;
        @BindView(R.id.llRating)
        LinearLayout llRating;

        /**
         * Binding must run first, since the listeners below are set on the bound fields.
         */
        ContactListViewHolder(Activity anActivity) {
            ButterKnife.bind(this, anActivity);

            droratingOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    miRating = 1;
                    setRatingImages(miRating);

                }
            });
            droratingTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    miRating = 2;
                    setRatingImages(miRating);

                }
            });

            droratingThree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    miRating = 3;
                    setRatingImages(miRating);

                }
            });

            droratingFour.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    miRating = 4;
                    setRatingImages(miRating);
                }
            });

            droratingFive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    miRating = 5;
                    setRatingImages(miRating);

                }
            });


        }
    }

    /**
     * Lights the first aiRating stars and turns the rest off; for example, 2 gives two on and
     * three off.
     */
    public void setRatingImages(int aiRating) {

        switch (aiRating) {

            case 1:
                holder.droIvratingOne.setImageResource(R.drawable.give_star_on);
                holder.droIvratingTwo.setImageResource(R.drawable.give_star_off);
                holder.droIvratingThree.setImageResource(R.drawable.give_star_off);
                holder.droIvratingFour.setImageResource(R.drawable.give_star_off);
                holder.droIvratingFive.setImageResource(R.drawable.give_star_off);
                break;

            case 2:
                holder.droIvratingOne.setImageResource(R.drawable.give_star_on);
                holder.droIvratingTwo.setImageResource(R.drawable.give_star_on);
                holder.droIvratingThree.setImageResource(R.drawable.give_star_off);
                holder.droIvratingFour.setImageResource(R.drawable.give_star_off);
                holder.droIvratingFive.setImageResource(R.drawable.give_star_off);
                break;

            case 3:
                holder.droIvratingOne.setImageResource(R.drawable.give_star_on);
                holder.droIvratingTwo.setImageResource(R.drawable.give_star_on);
                holder.droIvratingThree.setImageResource(R.drawable.give_star_on);
                holder.droIvratingFour.setImageResource(R.drawable.give_star_off);
                holder.droIvratingFive.setImageResource(R.drawable.give_star_off);
                break;

            case 4:
                holder.droIvratingOne.setImageResource(R.drawable.give_star_on);
                holder.droIvratingTwo.setImageResource(R.drawable.give_star_on);
                holder.droIvratingThree.setImageResource(R.drawable.give_star_on);
                holder.droIvratingFour.setImageResource(R.drawable.give_star_on);
                holder.droIvratingFive.setImageResource(R.drawable.give_star_off);
                break;

            case 5:
                holder.droIvratingOne.setImageResource(R.drawable.give_star_on);
                holder.droIvratingTwo.setImageResource(R.drawable.give_star_on);
                holder.droIvratingThree.setImageResource(R.drawable.give_star_on);
                holder.droIvratingFour.setImageResource(R.drawable.give_star_on);
                holder.droIvratingFive.setImageResource(R.drawable.give_star_on);
                break;

            // Any value outside 1 to 5, including the 0 that means no rating, shows all five stars
            // off.
            default:
                holder.droIvratingOne.setImageResource(R.drawable.give_star_off);
                holder.droIvratingTwo.setImageResource(R.drawable.give_star_off);
                holder.droIvratingThree.setImageResource(R.drawable.give_star_off);
                holder.droIvratingFour.setImageResource(R.drawable.give_star_off);
                holder.droIvratingFive.setImageResource(R.drawable.give_star_off);
                break;

        }


    }
}
