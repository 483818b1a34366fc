/*
 * Shows one product group's attributes as a selectable list on a pager page, and tells the host
 * listener whether swiping away is allowed and how tall the page should be. onCreateView inflates
 * the layout and binds the holder. onActivityCreated runs afterwards, reads the group, currency
 * and quantifiable flag from the arguments, and calls initializeViews. initializeViews builds the
 * adapter, restores checked items and posts a delayed height report. Item clicks and becoming
 * visible both recompute the min/max rule through checkMinMaxAttributesSelection and pass the
 * result to setViewPagerSwipe. Focus changes from the adapter are forwarded to the listener
 * unchanged.
 */
package com.elrotra.mone.views.fragments;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.framework.utils.AppLog;
import com.elrotra.model.entities.GetProductInfoResponse;
import com.elrotra.model.entities.ProductGroup;
import com.elrotra.model.entities.ProductGroupAttr;
import com.elrotra.mone.R;
import com.elrotra.mone.views.adapters.AttributeSelectionAdapter;
import com.elrotra.mone.views.listners.OnRecyclerItemClickListener;
import com.elrotra.mone.views.widgets.CustomTextView;
import com.elrotra.mone.views.widgets.ErrorView;
import com.elrotra.mone.views.widgets.decorators.SimpleDividerItemDecoration;

import java.util.ArrayList;

public class ProductAttributeMultiSelectionFragment extends Fragment implements
		AttributeSelectionAdapter.OnEditTextFocus, OnRecyclerItemClickListener {

	private static final String TAG = ProductAttributeMultiSelectionFragment.class.getSimpleName();
	/**
	 * No argument bundle is set here. onActivityCreated reads ProductGroup, Currency and
	 * IS_PRODUCT_QUANTIFIABLE from the arguments, so the caller must attach them before the
	 * fragment reaches that stage.
	 */
	public static ProductAttributeMultiSelectionFragment newInstance(ProductAttributeSelectionListener listener) {
		return new ProductAttributeMultiSelectionFragment(listener);
	}

	private int maxQuantity, minQuantity;
	private String currency;

	private int fragmentNo;

	/**
	 * Holds either the caller's listener or the no-op one from the default constructor.
	 */
	private final ProductAttributeSelectionListener attributeListener;
	private ProductAttributeViewHolder mViewHolder;
	ProductGroup productGroupAttribute;
	GetProductInfoResponse productInfo;
	private boolean isProductQuantifiable;
	private ArrayList<ProductGroupAttr> malProductGroupAttr;
	private AttributeSelectionAdapter mAttributeSelectionAdapter;

	public interface ProductAttributeSelectionListener {
		public void setViewPagerSwipe(boolean swipe);
		public void onEditTextFocus(boolean hasFocus);
		public int getCustomPagerSize(int size, boolean doSmooth);
	}

	/**
	 * The fallback listener ignores every call and reports a size of 0. This lets the no-argument
	 * path call it without checks. The one-argument constructor stores whatever it is given, so
	 * the null checks further down only matter on that path.
	 */
	public ProductAttributeMultiSelectionFragment() {
		attributeListener = new ProductAttributeSelectionListener() {
			@Override
			public void setViewPagerSwipe(boolean swipe) {
			}
			@Override
			public void onEditTextFocus(boolean hasFocus) {
				
			}
			@Override
			public int getCustomPagerSize(int size, boolean doSmooth) {
				return 0;
			}
			
		};
	}

	@SuppressLint("ValidFragment")
	public ProductAttributeMultiSelectionFragment(
			ProductAttributeSelectionListener attributeSelectionListener) {
		attributeListener = attributeSelectionListener;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Pan mode is set on the host activity's window, so it applies to the whole screen and not
		// just this page.
		getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		super.onCreate(savedInstanceState);
		fragmentNo = getArguments() != null ? getArguments().getInt("POSITION") : 0;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		productGroupAttribute = (ProductGroup) getArguments().getSerializable("ProductGroup");
		currency = getArguments().getString("Currency");
		isProductQuantifiable = getArguments().getBoolean("IS_PRODUCT_QUANTIFIABLE");

		initializeViews();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);

		// setUserVisibleHint can arrive before onActivityCreated has built the adapter, hence the
		// adapter check. Height is rows times rowSize plus the label height; with 3 attributes and
		// a 40-pixel label the pager is asked for 340, this time smoothly.
		if (isVisibleToUser) {
			if (attributeListener != null) {
				attributeListener.setViewPagerSwipe(checkMinMaxAttributesSelection());
				if (mAttributeSelectionAdapter != null){
					AppLog.e("getHeight()", mViewHolder.tvProductGroupMinMax.getHeight()+"");
					attributeListener.getCustomPagerSize(malProductGroupAttr.size()*rowSize+mViewHolder.tvProductGroupMinMax.getHeight(), true);
				}
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View layoutView = inflater.inflate(R.layout.item_product_attribute, container, false);
		// The holder must exist before onActivityCreated, because initializeViews reads its views.
		mViewHolder = new ProductAttributeViewHolder(layoutView);

		return layoutView;
	}

	@Override
	public void onEditTextFocus(boolean hasFocus) {
		attributeListener.onEditTextFocus(hasFocus);
	}

	/**
	 * This is shared by every instance. It is a fixed per-row height used in both height reports.
	 */
	public static int rowSize = 100;
	private void initializeViews() {

		minQuantity = productGroupAttribute.getMinQuantity();
		maxQuantity = productGroupAttribute.getMaxQuantity();

		// Only multi-select groups show the min/max label. Single-select groups hide it.
		if (productGroupAttribute.getIsMultiSelect()) {
			mViewHolder.tvProductGroupMinMax.setVisibility(View.VISIBLE);
			mViewHolder.tvProductGroupMinMax.setText(getString(
					R.string.lbl_min_max_attribute, minQuantity, maxQuantity));
		} else {
			mViewHolder.tvProductGroupMinMax.setVisibility(View.GONE);
		}

		malProductGroupAttr = productGroupAttribute.getObjProductGroupAttr();

		mAttributeSelectionAdapter = new AttributeSelectionAdapter(getActivity(),
				malProductGroupAttr, currency, productGroupAttribute.isFree(),
				productGroupAttribute.getIsMultiSelect(), productGroupAttribute.isQuantifiable(),
				isProductQuantifiable, this, this);
		
		// Copies the model's checked flags into the adapter's selection so an earlier choice is
		// restored.
		for (int i = 0; i < malProductGroupAttr.size(); i++) {
			if(malProductGroupAttr.get(i).isChecked()){
				mAttributeSelectionAdapter.setCheckBoxSelection(i);
			}
		}
		
		// A single-select group always ends up with one choice. If nothing is checked, the first
		// item is checked with quantity 1. An empty list throws on get(0); the exception is caught
		// and printed, and nothing is selected.
		if (!productGroupAttribute.getIsMultiSelect()) {
			try {
				if(mAttributeSelectionAdapter.getSelectedCount()==0) {
					malProductGroupAttr.get(0).setChecked(true);
					malProductGroupAttr.get(0).setQuantity(1);
					mAttributeSelectionAdapter.setCheckBoxSelection(0);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		Handler handler = new Handler();
		mViewHolder.rvProGroupAttr.setAdapter(mAttributeSelectionAdapter);
		// After 300 ms the label is measured with unspecified specs (0, 0), giving its natural
		// height without waiting for layout. The pager is then resized without smoothing.
		handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                mViewHolder.tvProductGroupMinMax.measure(0, 0);
                attributeListener.getCustomPagerSize(malProductGroupAttr.size()*rowSize+mViewHolder.tvProductGroupMinMax.getMeasuredHeight(), false);
            }
        }, 300);

		// Only the visible page updates the swipe state. Without this check, pages the pager
		// builds ahead would override it.
		if (attributeListener != null && getUserVisibleHint())
			attributeListener.setViewPagerSwipe(checkMinMaxAttributesSelection());
	}
	
	@Override
	public void onItemClick(int position) {
		// The selection is toggled first, so the rule check below sees the new count.
		mAttributeSelectionAdapter.setCheckBox(position);
		
		if (attributeListener != null)
			attributeListener.setViewPagerSwipe(checkMinMaxAttributesSelection());
	}

	/**
	 * Returns false until the adapter exists, and true for any single-select group. For
	 * multi-select it holds only when min ≤ count ≤ max: with min 1 and max 3, a count of 0 gives
	 * false, 2 gives true and 4 gives false.
	 */
	public boolean checkMinMaxAttributesSelection() {
		if (mAttributeSelectionAdapter != null) {
			int checkedAttributeCount = mAttributeSelectionAdapter.getSelectedCount();

			if (!productGroupAttribute.getIsMultiSelect())
				return true;

			return !(checkedAttributeCount < minQuantity || checkedAttributeCount
					> maxQuantity);
		} else
			return false;
	}

	class ProductAttributeViewHolder {

		@BindView(R.id.ipaRvProductAttributes)
		RecyclerView rvProGroupAttr;
		
		@BindView(R.id.ipaTvMinMax)
		CustomTextView tvProductGroupMinMax;
		
		@BindView(R.id.ipaErrorView)
		ErrorView errorView;
		
		/**
		 * A vertical grid with one span behaves as a plain vertical list.
		 */
		private final GridLayoutManager mGridLayoutManager;

		public ProductAttributeViewHolder(View v) {
			// Binding has to come first, because rvProGroupAttr is used just below.
			ButterKnife.bind(this, v);

			Drawable drawable = getResources().getDrawable(R.drawable.line_seperater_gray);
			rvProGroupAttr.addItemDecoration(new SimpleDividerItemDecoration(drawable));

			mGridLayoutManager = new GridLayoutManager(getActivity(), 1);
			mGridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
			mGridLayoutManager.setSpanCount(1);
			rvProGroupAttr.setLayoutManager(mGridLayoutManager);
		}
	}

}
