/*
 * Shows a customer filter form and returns the chosen criteria to the activity that started it.
 * onCreate reads the current filter from Intent extras, fills the text fields, and sets the amount
 * and order-count sliders within bounds also passed as extras. Date fields open pickers whose
 * listeners store dates in the yyyy-MM-dd HH:mm:ss form and show them as dd/MM/yyyy. Apply checks
 * mobile and email, then returns every value under the same extra keys it reads and finishes.
 * Cancel only resets the form to its widest values and leaves the screen open.
 */
package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.mone.R;
import com.elrotra.mone.utils.Utility;
import com.elrotra.mone.views.widgets.RangeSeekBar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CustomerFilterActivity extends BaseScreen {

    ViewHolder viewHolder;
    /**
     * Exchange format for the ORDERDATEFROM and ORDERDATETO extras and for the stored date fields;
     * formatToDisplay is used only for the text shown in the date fields.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    SimpleDateFormat formatToDisplay = new SimpleDateFormat("dd/MM/yyyy");

    /**
     * Current filter state: loaded from extras in onCreate, changed by the date pickers, apply and
     * reset, and sent back under the same keys.
     */
    double AmountFrom;
    double AmountTo;
    int TotalOrderFrom;
    int TotalOrderTo;
    String OrderDateFrom;
    String OrderDateTo;
    String msName, msEmail, msMobile, msProductName;
    /**
     * Upper bounds of the order-count and amount sliders, read from extras; both default to 0 when
     * absent.
     */
    private int TotalOrdersPerCustomer;
    private int MaxOrderAmount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_filter);
        // Must follow setContentView, because ButterKnife looks up the bound views in the inflated
        // layout.
        viewHolder = new ViewHolder(this);
        setSupportActionBar(viewHolder.toolbar);
        getSupportActionBar().setTitle("Filter Customer");

        // Clicks on these four views are dispatched by id in onClick.
        viewHolder.acfBtnDateFrom.setOnClickListener(this);
        viewHolder.acfBtnDateTo.setOnClickListener(this);
        viewHolder.acfCancelFilter.setOnClickListener(this);
        viewHolder.acfApplyFilter.setOnClickListener(this);


        MaxOrderAmount = getIntent().getIntExtra("MaxOrderAmount", 0);
        TotalOrdersPerCustomer = getIntent().getIntExtra("TotalOrdersPerCustomer", 0);

        AmountFrom = getIntent().getDoubleExtra("AMOUNTFROM", 0);
        // The default upper amount is the slider maximum, converted through its string form: a
        // MaxOrderAmount of 500 gives 500.0.
        AmountTo = getIntent().getDoubleExtra("AMOUNTTO", Double.parseDouble(String.valueOf(MaxOrderAmount)));

        TotalOrderTo = getIntent().getIntExtra("TOTALORDERTO", TotalOrdersPerCustomer);
        // The default lower order count of 1 matches the slider's lower bound set below.
        TotalOrderFrom = getIntent().getIntExtra("TOTALORDERFROM", 1);

        OrderDateFrom = getIntent().getStringExtra("ORDERDATEFROM");
        OrderDateTo = getIntent().getStringExtra("ORDERDATETO");

        msName = getIntent().getStringExtra("MSNAME");
        msEmail = getIntent().getStringExtra("MSEMAIL");
        msMobile = getIntent().getStringExtra("MSMOBILE");
        msProductName = getIntent().getStringExtra("MSPRODUCTNAME");

        viewHolder.acfName.setText(msName);
        viewHolder.acfEmail.setText(msEmail);
        viewHolder.acfMObile.setText(msMobile);
        viewHolder.acfProductOrdered.setText(msProductName);

        // An explicit 0 upper amount is treated as unset: with MaxOrderAmount 500 the selection
        // widens to 0..500.
        if (AmountTo == 0) {
            AmountTo = MaxOrderAmount;
        }

        viewHolder.acfTotalAmount.setRangeValues(0, MaxOrderAmount);
        viewHolder.acfTotalAmount.setSelectedMinValue(AmountFrom);
        viewHolder.acfTotalAmount.setSelectedMaxValue(AmountTo);

        if (TotalOrderTo == 0) {
            TotalOrderTo = TotalOrdersPerCustomer;
        }

        // With TotalOrdersPerCustomer 12 the bar spans 1..12, and with no extras the selection
        // covers all of it.
        viewHolder.acfTotalOrderCount.setRangeValues(1, TotalOrdersPerCustomer);
        viewHolder.acfTotalOrderCount.setSelectedMinValue(TotalOrderFrom);
        viewHolder.acfTotalOrderCount.setSelectedMaxValue(TotalOrderTo);

        // OrderDateTo is parsed first, so if it fails the "from" text is also left unset. A null
        // date is skipped and an empty date throws; either leaves both fields blank.
        if (OrderDateTo != null && OrderDateFrom != null) {
            try {
                Date dateTo = format.parse(OrderDateTo);
                Date dateFrom = format.parse(OrderDateFrom);

                viewHolder.acfBtnDateTo.setText(formatToDisplay.format(dateTo));
                viewHolder.acfBtnDateFrom.setText(formatToDisplay.format(dateFrom));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setViewFor(int responseMsg, int responseCode, String requestCode, String msg) {

    }

    /**
     * Returns a new listener on each call; it writes the picked day into OrderDateFrom and the
     * from field.
     */
    public DatePickerDialog.OnDateSetListener getDatePickerFrom() {

        DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // The date is read back from the picker view rather than the callback arguments.
                int lYear = view.getYear();
                int lMonth = view.getMonth();
                int lDay = view.getDayOfMonth();
                Calendar calendar = Calendar.getInstance();
                // set(year, month, day) leaves the time-of-day fields of getInstance() untouched,
                // so the stored string carries the pick's date with the present hours, minutes and
                // seconds.
                calendar.set(lYear, lMonth, lDay);
                OrderDateFrom = format.format(calendar.getTime());
                viewHolder.acfBtnDateFrom.setText(String.valueOf(formatToDisplay.format(calendar.getTime())));
            }
        };
        return dateSetListener;
    }

    /**
     * Mirror of getDatePickerFrom for OrderDateTo and the to field.
     */
    public DatePickerDialog.OnDateSetListener getDatePickerTo() {

        DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                int lYear = view.getYear();
                int lMonth = view.getMonth();
                int lDay = view.getDayOfMonth();
                Calendar calendar = Calendar.getInstance();
                calendar.set(lYear, lMonth, lDay);
                OrderDateTo = format.format(calendar.getTime());
                viewHolder.acfBtnDateTo.setText(String.valueOf(formatToDisplay.format(calendar.getTime())));

            }
        };
        return dateSetListener;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void showError(String sMsg) {
        // The snackbar is anchored on llWebview, so errors appear over this screen's layout.
        Utility.showSnackBar(viewHolder.llWebview, sMsg,
                Snackbar.LENGTH_LONG);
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
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int iMenuItem = menuItem.getItemId();
        // The home arrow goes back without calling setResult, so the caller receives
        // RESULT_CANCELED and no filter extras.
        if (iMenuItem == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * A null or empty string yields the current time; otherwise the text must match format, or the
     * ParseException reaches the caller, which logs it and opens no picker.
     */
    public Calendar getDate(String sDate) throws ParseException {
        Calendar calendar = Calendar.getInstance();
        if (sDate != null && !"".equalsIgnoreCase(sDate)) {
            calendar.setTime(format.parse(sDate));
        }
        return calendar;
    }

    @Override
    public void onClick(View v) {
        DatePickerDialog datePickerDialog = null;
        Calendar calendar = Calendar.getInstance();
        Intent resultIntent = null;
        switch (v.getId()) {
            // Validation runs in order: mobile, then email. The first failure shows a snackbar,
            // and the activity stays open with its state unchanged.
            case R.id.acfApplyFilter:
                // The mobile check only fires when the field is non-blank and has fewer than 5
                // digits, so an empty mobile passes. The != null test is always true
                // because trim() never returns null.
                if (viewHolder.acfMObile.getText().toString().replaceAll("[^\\d]", "").length() < 5
                        && viewHolder.acfMObile.getText().toString().trim() != null
                        && !"".equalsIgnoreCase(viewHolder.acfMObile.getText().toString().trim())) {
                    showError(getString(R.string.msg_mobile_customer_search));
                }
               else if (!Utility.checkEmailAndBlackString(viewHolder.acfEmail.getText().toString().trim())){
                    showError(getString(R.string.error_invalid_email));
                } else {
                    resultIntent = new Intent();

                    // Converting through String.valueOf turns whatever Number the bar holds into a
                    // double: an Integer 250 becomes 250.0.
                    AmountFrom = Double.parseDouble(String.valueOf(viewHolder.acfTotalAmount.getSelectedMinValue()));
                    AmountTo = Double.parseDouble(String.valueOf(viewHolder.acfTotalAmount.getSelectedMaxValue()));
                    // The cast assumes the order-count bar holds Integer values; any other Number
                    // type would throw ClassCastException.
                    TotalOrderFrom = (Integer) viewHolder.acfTotalOrderCount.getSelectedMinValue();
                    TotalOrderTo = (Integer) viewHolder.acfTotalOrderCount.getSelectedMaxValue();
                    msName = viewHolder.acfName.getText().toString().trim();
                    msEmail = viewHolder.acfEmail.getText().toString().trim();
                    msMobile = viewHolder.acfMObile.getText().toString().trim();
                    msProductName = viewHolder.acfProductOrdered.getText().toString().trim();

                    resultIntent.putExtra("AMOUNTFROM", AmountFrom);
                    resultIntent.putExtra("AMOUNTTO", AmountTo);
                    resultIntent.putExtra("TOTALORDERFROM", TotalOrderFrom);
                    resultIntent.putExtra("TOTALORDERTO", TotalOrderTo);
                    // The dates are sent as stored: null if never set or passed in, empty after a
                    // reset, otherwise in format.
                    resultIntent.putExtra("ORDERDATEFROM", OrderDateFrom);
                    resultIntent.putExtra("ORDERDATETO", OrderDateTo);
                    resultIntent.putExtra("MSNAME", msName);
                    resultIntent.putExtra("MSEMAIL", msEmail);
                    resultIntent.putExtra("MSMOBILE", msMobile);
                    resultIntent.putExtra("MSPRODUCTNAME", msProductName);
                    // Setting the result before finish delivers these extras to the caller.
                    // Because the keys match those read in onCreate, the caller can pass them back
                    // to reopen the form with the same filter.
                    setResult(Activity.RESULT_OK, resultIntent);
                    finish();
                }
                break;
            case R.id.acfBtnDateFrom:
                {
                    try {
                        calendar = getDate(OrderDateFrom);

                        int iYear = calendar.get(Calendar.YEAR);
                        int iMonth = 0;
                        // With no stored from-date, the month passed to the picker is one less
                        // than the current month. A stored date opens on its own month.
                        if(OrderDateFrom == null || "".equalsIgnoreCase(OrderDateFrom)) {
                            iMonth = calendar.get(Calendar.MONTH)-1;
                        } else {
                            iMonth = calendar.get(Calendar.MONTH);
                        }
                        int iDay = calendar.get(Calendar.DAY_OF_MONTH);

                        datePickerDialog = new DatePickerDialog(this, getDatePickerFrom(), iYear, iMonth,
                                iDay);
                        // Capping the picker at the current moment keeps future days from being
                        // chosen.
                        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());

                        datePickerDialog.show();

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    break;
                }
            case R.id.acfBtnDateTo:
                {
                    try {
                        // Unlike the from picker, an unset to-date opens on today's month
                        // unchanged.
                        calendar = getDate(OrderDateTo);
                        int iYear = calendar.get(Calendar.YEAR);
                        int iMonth = calendar.get(Calendar.MONTH);
                        int iDay = calendar.get(Calendar.DAY_OF_MONTH);

                        datePickerDialog = new DatePickerDialog(this, getDatePickerTo(), iYear, iMonth, iDay);
                        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());

                        datePickerDialog.show();

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    break;
                }
            // Reset only clears the form; nothing is returned until Apply is pressed.
            case R.id.acfCancelFilter:
                resetFilter();
                break;
        }
    }

    /**
     * Moves both sliders to their absolute bounds and empties the text and date state. Empty dates
     * make getDate fall back to today when a picker next opens, and are returned as empty strings
     * if Apply follows.
     */
    public void resetFilter() {

        AmountFrom = Double.parseDouble(String.valueOf(viewHolder.acfTotalAmount.getAbsoluteMinValue()));
        AmountTo = Double.parseDouble(String.valueOf(viewHolder.acfTotalAmount.getAbsoluteMaxValue()));
        TotalOrderFrom = (Integer) viewHolder.acfTotalOrderCount.getAbsoluteMinValue();
        TotalOrderTo = (Integer) viewHolder.acfTotalOrderCount.getAbsoluteMaxValue();
        msName = "";
        msEmail = "";
        msMobile = "";
        msProductName = "";
        OrderDateFrom = "";
        OrderDateTo = "";

        viewHolder.acfTotalOrderCount.setSelectedMinValue(TotalOrderFrom);
        viewHolder.acfTotalOrderCount.setSelectedMaxValue(TotalOrderTo);

        viewHolder.acfTotalAmount.setSelectedMinValue(AmountFrom);
        viewHolder.acfTotalAmount.setSelectedMaxValue(AmountTo);

        viewHolder.acfName.setText(msName);
        viewHolder.acfEmail.setText(msEmail);
        viewHolder.acfMObile.setText(msMobile);
        viewHolder.acfProductOrdered.setText(msProductName);

        // Setting empty strings clears any shown dd/MM/yyyy text.
        viewHolder.acfBtnDateTo.setText(OrderDateTo);
        viewHolder.acfBtnDateFrom.setText(OrderDateFrom);
        Utility.hideKeyboard(CustomerFilterActivity.this);
    }

    /**
     * Holds the form's views, filled by ButterKnife from the annotated ids; acfTotalOrderCount is
     * bound to R.id.rangeBarLeft.
     */
    class ViewHolder {
        @BindView(R.id.toolbar)
        Toolbar toolbar;
        @BindView(R.id.acfName)
        EditText acfName;
        @BindView(R.id.acfEmail)
        EditText acfEmail;
        @BindView(R.id.acfMObile)
        EditText acfMObile;
        @BindView(R.id.acfProductOrdered)
        EditText acfProductOrdered;
        @BindView(R.id.acfBtnDateFrom)
        EditText acfBtnDateFrom;
        @BindView(R.id.acfBtnDateTo)
        EditText acfBtnDateTo;
        @BindView(R.id.acfTotalAmount)
        RangeSeekBar acfTotalAmount;
        @BindView(R.id.minacfTotalOrderCount)
        TextView minacfTotalOrderCount;
        @BindView(R.id.maxacfTotalOrderCount)
        TextView maxacfTotalOrderCount;
        @BindView(R.id.minacfTotalAmount)
        TextView minacfTotalAmount;
        @BindView(R.id.maxacfTotalAmount)
        TextView maxacfTotalAmount;
        @BindView(R.id.acfCancelFilter)
        Button acfCancelFilter;
        @BindView(R.id.acfApplyFilter)
        Button acfApplyFilter;
        @BindView(R.id.llWebview)
        LinearLayout llWebview;
        @BindView(R.id.rangeBarLeft)
        RangeSeekBar acfTotalOrderCount;

        public ViewHolder(Activity aActivity) {
            // Binding must come first, since the fields used below are null until ButterKnife
            // fills them.
            ButterKnife.bind(this, aActivity);
            // This listener on the order count slider writes into the order count labels.
            acfTotalOrderCount.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener() {
                @Override
                public void onRangeSeekBarValuesChanged(RangeSeekBar bar, Object minValue, Object maxValue) {
                    // Values are shown through String.valueOf, so an Integer 3 displays as "3".
                    minacfTotalOrderCount.setText(String.valueOf(minValue));
                    maxacfTotalOrderCount.setText(String.valueOf(maxValue));
                }
            });
        }
    }

    @Override
    public Activity getViewActivity() {
        return this;
    }
}
