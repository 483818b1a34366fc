/*
 * Lists the attributes of an order line. Each row shows the attribute's group and name and, when
 * prices are shown, its quantity times unit price and the line total in the given currency.
 */
package com.elrotra.mone.views.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.framework.utils.AppLog;
import com.elrotra.model.entities.ProductAttributes;
import com.elrotra.mone.R;
import com.elrotra.mone.utils.CurrencyConverter;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class ProductAttrForOrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Activity context;
    public LayoutInflater inflater;
    /**
     * This empty list is replaced by the caller's list in the constructor. Rows read that list
     * directly.
     */
    ArrayList<ProductAttributes> malProductAttributes = new ArrayList<>();
    /**
     * Always two decimals with at least one integer digit, so 7.5 becomes 7.50 and 0.5 becomes
     * 0.50.
     */
    DecimalFormat formatter = new DecimalFormat("#0.00");
    String msCurrency;
    boolean misPriceShown = true;
    private static final String TAG = "ProductAttrForOrderListAdapter";

    public ProductAttrForOrderListAdapter(Activity c, ArrayList<ProductAttributes> malAttributes, String mCurrency, boolean misPriceDisplayed) {
        context = c;
        malProductAttributes = malAttributes;
        // malAttributes must not be null, because its toString is called here for the log.
        AppLog.e("malProductAttributes", "" + malAttributes.toString());
        msCurrency = mCurrency;
        // Chosen once per adapter, so toggling price display means building a new adapter.
        misPriceShown = misPriceDisplayed;
        inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getItemCount() {
        return malProductAttributes.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_attr_for_orderhistory, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ProductAttributes mInfo = malProductAttributes.get(position);
        ViewHolder mHolder = (ViewHolder) holder;
        mHolder.ipaAttributeName.setText(mInfo.getProductGroupName() + " (" + mInfo.getAttributeName() + ")");
        if (misPriceShown) {
            // The total is the price multiplied by the quantity, so a total of 7.5 is shown as
            // 7.50 after the converted currency text.
            mHolder.ipaAttributePrice.setText(CurrencyConverter.convert(msCurrency) + " " + formatter.format(mInfo.getPrice() * mInfo.getQuantity()));
            // The quantity text uses the raw price, without the two-decimal formatting used for
            // the total.
            mHolder.ipaAttributeQty.setText(mInfo.getQuantity() + " X " + mInfo.getPrice());
        } else {
            // With prices hidden, only the price text is blanked.
            mHolder.ipaAttributePrice.setText("");
        }

    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so a row's id changes when rows before it are added or removed.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ipaAttributeName)
        TextView ipaAttributeName;

        @BindView(R.id.ipaAttributePrice)
        TextView ipaAttributePrice;

        @BindView(R.id.ipaAttributeQty)
        TextView ipaAttributeQty;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


    }
}
