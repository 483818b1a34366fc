/*
 * Shows the chosen attribute lines of a selected product, one row each. A row has the group and
 * attribute name, the quantity and unit price, and the line total after the converted currency
 * text.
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

import com.elrotra.model.entities.SelectedProductInfo;
import com.elrotra.mone.R;
import com.elrotra.mone.utils.CurrencyConverter;
import com.elrotra.mone.utils.Utility;

import java.util.ArrayList;

public class ProductGroupAttrAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Activity context;
    public LayoutInflater inflater;
    /**
     * This empty list is replaced by the caller's list in the constructor. Rows read it directly,
     * so later changes to that list appear after a refresh.
     */
    ArrayList<SelectedProductInfo.SelectedProductGroupAttr> malProductGroupAttr = new ArrayList<>();
    String msCurrency;
    private static final String TAG = "ProductGroupAttrAdapter";

    public ProductGroupAttrAdapter(Activity c, ArrayList<SelectedProductInfo.SelectedProductGroupAttr> malAttributes, String mCurrency) {
        context = c;
        malProductGroupAttr = malAttributes;
        msCurrency = mCurrency;
        inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getItemCount() {
        return malProductGroupAttr.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_attr, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final SelectedProductInfo.SelectedProductGroupAttr mInfo = malProductGroupAttr.get(position);
        ViewHolder mHolder = (ViewHolder) holder;
        // The group name is followed by the attribute name in parentheses.
        mHolder.ipaAttributeName.setText(mInfo.getProductGroupName() + " (" + mInfo.getAttributeName() + ")");
        // Shows the raw quantity and price joined by X, with no decimal formatting.
        mHolder.ipaAttributeQty.setText(mInfo.getQuantity() + " X " + mInfo.getPrice());
        // The price multiplied by the quantity is turned into a string and formatted by
        // Utility.stringToStringDecimalFormat, then placed after the text from
        // CurrencyConverter.convert.
        mHolder.ipaAttributePrice.setText(CurrencyConverter.convert(msCurrency) + " " + Utility.stringToStringDecimalFormat(String.valueOf(mInfo.getPrice() * mInfo.getQuantity())));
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
