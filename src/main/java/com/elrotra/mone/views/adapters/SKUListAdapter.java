/*
 * Shows the SKU variants of one product as a list of cards with image, name, stock, price and
 * discount, and reports taps back to the screen that created the adapter. Both constructors store
 * the same state: they take either a listing view or a search view and keep it as a
 * ProductItemView, so the click handler treats both alike. onBindViewHolder reads the row's
 * SKUList, highlights the row whose position equals currentSKU, fills the stock views through
 * setUIForStock and then chooses a price layout. add and remove edit the backing list and notify
 * the RecyclerView of the one affected position.
 */
package com.elrotra.mone.views.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.elrotra.model.entities.SKUList;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.mvp.views.ProductItemView;
import com.elrotra.mone.mvp.views.ProductListingView;
import com.elrotra.mone.mvp.views.SearchProductView;
import com.elrotra.mone.utils.CurrencyConverter;
import com.elrotra.mone.utils.Utility;

import java.util.ArrayList;

public class SKUListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * Backing list shared with the caller; add and remove edit it in place.
	 */
	private ArrayList<SKUList> malCancelReasons;
    int miLocalPosition = -1;
	/**
	 * currentSKU is the row position drawn with the highlighted background. currentproduct is not
	 * used for display and is only passed back with each tap.
	 */
	int currentproduct = -1,currentSKU=-1;
	Context mContext;
	/**
	 * Currency code passed to CurrencyConverter.convert for every price and every fixed-amount
	 * discount.
	 */
	String currency;
	ProductItemView mView;
	
	public SKUListAdapter(Context aContext, ArrayList<SKUList> aalCancelReasons,
			ProductListingView mView, int currentproduct, int currentSKU, String currency) {
		malCancelReasons = aalCancelReasons;
        this.mView=mView;
		this.currentproduct = currentproduct;
		this.currentSKU = currentSKU;
		this.mContext = aContext; 
		this.currency = currency;
	}
	public SKUListAdapter(Context aContext, ArrayList<SKUList> aalCancelReasons,
						  SearchProductView mView, int currentproduct, int currentSKU, String currency) {
		malCancelReasons = aalCancelReasons;
		this.mView=mView;
		this.currentproduct = currentproduct;
		this.currentSKU = currentSKU;
		this.mContext = aContext;
		this.currency = currency;
	}
	/**
	 * position must lie between 0 and the list size inclusive, or ArrayList.add throws
	 * IndexOutOfBoundsException before any notification is sent.
	 */
	public void add(int position, SKUList item) {
		malCancelReasons.add(position, item);
		notifyItemInserted(position);
	}
	/**
	 * Looks up the row whose SKU name equals the given String; a miss removes nothing.
	 */
	public void remove(String item) {
		int position = -1;
		// Only the first row with a matching name is removed. A null item throws
		// NullPointerException because equals is called on it.
		for (int i = 0; i < malCancelReasons.size(); i++) {
			if (item.equals(malCancelReasons.get(i).getSKUName())) {
				position = i;
				break;
			}
		}
		if (position < 0)
			return;
		malCancelReasons.remove(position);
		// notifyItemRemoved, rather than a full refresh, lets the later rows shift up. Their click
		// handlers read the new positions at tap time.
		notifyItemRemoved(position);
		
	}
	@Override
	public SKUListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Create a new view.
		View v = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.adapter_skulist_item, parent, false);
		SKUListHolder holder = new SKUListHolder(v);
		return holder;

	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder,
								 final int position) {

		int mImgWidth, mImgHeight;
		final SKUListHolder h = (SKUListHolder) holder;
		final SKUList mstore = malCancelReasons.get(position);


		// Both sides use the same dimension, so the thumbnail is square. getDimension returns
		// pixels as a float, and the cast drops the fraction.
		mImgWidth = (int) mContext.getResources().getDimension(R.dimen.branch_image_size);
		mImgHeight = (int) mContext.getResources().getDimension(R.dimen.branch_image_size);
		ViewGroup.LayoutParams layoutParams2 = h.mivProduct.getLayoutParams();
		layoutParams2.width = mImgWidth;
		layoutParams2.height = mImgHeight;

		// The SKU's first image is appended to the base image URL. override makes Glide decode the
		// bitmap at the same size the view is given below, and the placeholder shows both while
		// loading and on error.
		Glide
				.with(mContext)
				.load(MoneApp.getBaseImageUrl() + mstore.getImage().get(0))
				.placeholder(R.drawable.ic_place_holder)
				.override(mImgWidth,mImgHeight)
				.dontAnimate()
				.error(R.drawable.ic_place_holder)
				.into(h.mivProduct);
		h.mivProduct.setLayoutParams(layoutParams2);

		// The background is set in both branches because holders are recycled; without the else
		// branch, a reused row would keep the highlight of an earlier SKU.
		if (position == currentSKU) {
			h.llMainStoreView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.gray_light));
		} else {
			h.llMainStoreView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
		}

		h.rbOrderCancel.setText(" " + malCancelReasons.get(position).getSKUName());
		// The whole SKUList is stored as the name view's tag, so code that holds that view can
		// recover the row's data.
		h.rbOrderCancel.setTag(malCancelReasons.get(position));

		setUIForStock(mstore,h);

		// A price of zero hides all price and discount views. INVISIBLE is used rather than GONE,
		// so their space stays reserved.
		if (mstore.getPrice() == 0) {
			h.mtvProductNewAmount.setVisibility(View.INVISIBLE);
			h.mtvProductOldAmount.setVisibility(View.INVISIBLE);
			h.mtvDiscountValue.setVisibility(View.INVISIBLE);
			h.llDiscountView.setVisibility(View.INVISIBLE);
		} else {

			h.mtvProductNewAmount.setVisibility(View.VISIBLE);

			if (mstore.isDiscountApplied()) {
				h.mtvProductOldAmount.setVisibility(View.VISIBLE);
				h.mtvDiscountValue.setVisibility(View.VISIBLE);
				h.llDiscountView.setVisibility(View.VISIBLE);
				// The old price is written as currency symbol, a space and the formatted list
				// price, then struck through. For example, a symbol S and a formatted price 120.00
				// give "S 120.00".
				h.mtvProductOldAmount
						.setText(String.format("%s%s%s", CurrencyConverter.convert(currency), " ", Utility.stringToStringDecimalFormat(String.valueOf(mstore.getPrice()))));
				h.mtvProductOldAmount.setPaintFlags(h.mtvProductOldAmount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

				// The discount factor code sets how the discount value is labelled. "28" shows the
				// currency symbol before the value and hides the percent sign; "26" hides the
				// symbol and shows a percent sign. Only these two codes change either label.
				if (mstore.getDiscountFactor().equals("28")) {
					h.mtvDiscountCurrencySymbol.setVisibility(View.VISIBLE);
					h.mtvDiscountCurrencySymbol.setText(CurrencyConverter.convert(currency) + " ");
					h.mtvDiscountPercentage.setVisibility(View.INVISIBLE);
					h.mtvDiscountValue.setText(String.format("%s", mstore.getDiscountFactorValue()));
				} else if (mstore.getDiscountFactor().equals("26")) {
					h.mtvDiscountCurrencySymbol.setVisibility(View.INVISIBLE);
					h.mtvDiscountPercentage.setVisibility(View.VISIBLE);
					h.mtvDiscountPercentage.setText("%");
					h.mtvDiscountValue.setText(String.format("%s", mstore.getDiscountFactorValue()));
				}
				// With a discount, the new amount shows the discounted price in the same
				// symbol-space-amount format.
				h.mtvProductNewAmount
						.setText((String.format("%s%s%s", CurrencyConverter.convert(currency), " ", Utility.stringToStringDecimalFormat(String.valueOf(mstore.getDiscountedPrice())))));
			} else {
				h.mtvProductNewAmount.setText(String.valueOf(mstore.getPrice()));
				h.mtvProductOldAmount.setVisibility(View.INVISIBLE);
				h.mtvDiscountValue.setVisibility(View.INVISIBLE);
				h.llDiscountView.setVisibility(View.INVISIBLE);
				// Without a discount, the new amount shows the full price in that format and every
				// discount view is hidden.
				h.mtvProductNewAmount.setText((String.format("%s%s%s", CurrencyConverter.convert(currency), " ", Utility.stringToStringDecimalFormat(String.valueOf(mstore.getPrice())))));
			}

		}

		// Each bind attaches a new listener, replacing the one left from the holder's previous
		// row.
		h.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The current adapter position is read at tap time, so it stays correct after
				// items are added or removed without a full rebind.
				int currentPosition = h.getAdapterPosition();
				// NO_POSITION means the holder is not tied to a row at the moment, for example
				// while it is being removed, so the tap is ignored.
				if (currentPosition == RecyclerView.NO_POSITION) {
					return;
				}
				mView.afterSkuChanged(currentPosition, currentproduct);
			}
		});



	}


	/**
	 * Positive stock shows the stock header, the count label and the ivProductOutOfStockView
	 * container; for example, stock 3 sets the label to 3. Zero or negative stock hides all three.
	 * Both branches set visibility, so a recycled holder is always reset.
	 */
	private void setUIForStock(SKUList aStore, SKUListHolder aSkuListHolder) {
		if (aStore.getStock() <= 0) {
			aSkuListHolder.ivProductOutOfStockView.setVisibility(View.INVISIBLE);
			aSkuListHolder.stockLabel.setVisibility(View.INVISIBLE);
			aSkuListHolder.stockHeader.setVisibility(View.INVISIBLE);
		} else {
			aSkuListHolder.ivProductOutOfStockView.setVisibility(View.VISIBLE);
			aSkuListHolder.stockLabel.setVisibility(View.VISIBLE);
			aSkuListHolder.stockHeader.setVisibility(View.VISIBLE);
			aSkuListHolder.stockLabel.setText(String.valueOf(aStore.getStock()));
		}

	}

	@Override
	public int getItemCount() {
		return malCancelReasons.size();
	}

	// CARD HOLDER VIEW
	public class SKUListHolder extends RecyclerView.ViewHolder  {
		/**
		 * rbOrderCancel and llMainStoreView are public. The other fields are package-private and
		 * are reached by the adapter and its binding class in this package.
		 */
		@BindView(R.id.rbFilterOption)
		public TextView rbOrderCancel;
		@BindView(R.id.tvProductOldAmount)
		TextView mtvProductOldAmount;
		@BindView(R.id.tvProductNewAmount)
		TextView mtvProductNewAmount;
		@BindView(R.id.ivProductImage)
		ImageView mivProduct;
		@BindView(R.id.tvDiscountValue)
		TextView mtvDiscountValue;
		@BindView(R.id.tvDiscountCurrencySymbol)
		TextView mtvDiscountCurrencySymbol;
		@BindView(R.id.tvDiscountPercentage)
		TextView mtvDiscountPercentage;
		@BindView(R.id.llDiscountView)
		LinearLayout llDiscountView;
		@BindView(R.id.llStoreDetail)
		RelativeLayout llStoreDetail;
		@BindView(R.id.ivProductOutOfStockView)
		RelativeLayout ivProductOutOfStockView;
		@BindView(R.id.stockLabel)
		TextView stockLabel;
		@BindView(R.id.stockHeader)
		TextView stockHeader;
		@BindView(R.id.card_view)
		CardView card_view;
		@BindView(R.id.llMainStoreView)
		public LinearLayout llMainStoreView;

		public SKUListHolder(View itemView) {
			super(itemView);
			// Fills the @BindView fields from itemView through
			// SKUListAdapter$SKUListHolder_ViewBinding. A missing or mistyped view makes this
			// constructor throw, so adapter_skulist_item must contain every id above.
			ButterKnife.bind(this, itemView);
		}

	}

}
