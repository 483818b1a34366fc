/*
 * Supplies one ProductAttributeMultiSelectionFragment page per product group for a view pager and
 * keeps the live pages in registeredFragments by position. getItem and instantiateItem both go
 * through that map, so a page is built once per position and reused until destroyItem drops it.
 * Each new page copies its arguments from its group and from the branch, store, name, currency and
 * quantifiable values at creation time, so the setters must be called before pages are first
 * built. Reporting POSITION_NONE makes every page be rebuilt when the pager is told the data
 * changed.
 */
package com.elrotra.mone.views.adapters;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.elrotra.model.entities.ProductGroup;
import com.elrotra.mone.views.fragments.ProductAttributeMultiSelectionFragment;

import java.util.List;

public class ProductAttributePagerAdapter extends FragmentStatePagerAdapter {
    private int branchId;
    private String storeName;
    private String currency;
    private int storeId;
    private boolean isProductQuantifiable;
    private List<ProductGroup> malProductGroup;
    private Fragment mCurrentView;
    private Fragment mCurrentFragment;
    /**
     * Maps positions to page fragments. It is filled when a page is built or instantiated, emptied
     * in destroyItem, and readable from outside as a public field.
     */
    public SparseArray<ProductAttributeMultiSelectionFragment> registeredFragments = new SparseArray<>();
    /**
     * Handed to every page built in getRegisteredFragment.
     */
    private ProductAttributeMultiSelectionFragment.ProductAttributeSelectionListener mListener;

    /**
     * branchId, storeId, storeName and currency are not set here. Until their setters run, new
     * pages receive 0 and null for them.
     */
    public ProductAttributePagerAdapter(FragmentManager fragmentManager, List<ProductGroup> malProductGroup, boolean isProductQuantifiable, ProductAttributeMultiSelectionFragment.ProductAttributeSelectionListener mListener) {
        super(fragmentManager);
        this.malProductGroup = malProductGroup;
        this.mListener = mListener;
        this.isProductQuantifiable = isProductQuantifiable;

    }

    @Override
    public CharSequence getPageTitle(int position) {

        // Falls back to ATTR plus the position when the list is null or too short, so position 3
        // gives ATTR 3.
        if (null != malProductGroup && position < malProductGroup.size()) {
            return malProductGroup.get(position).getProductGroupName();
        } else {
            return "ATTR " + position;
        }

    }

    public Fragment getmCurrentFragment() {
        return mCurrentFragment;
    }

    public void setmCurrentFragment(Fragment mCurrentFragment) {
        this.mCurrentFragment = mCurrentFragment;
    }

    @Override
    public Parcelable saveState() {
        return super.saveState();
    }

    public void setCurrentView(Fragment currentView) {
        this.mCurrentView = currentView;
    }

    @Override
    public int getItemPosition(Object object) {
        // No page is ever reported as kept, so notifyDataSetChanged destroys and recreates all
        // pages.
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the page already in the map when there is one, and otherwise builds it.
        return getRegisteredFragment(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass may reuse or restore a fragment without calling getItem, so the result is
        // recorded here as well.
        Object item = super.instantiateItem(container, position);
        if (item instanceof ProductAttributeMultiSelectionFragment) {
            registeredFragments.put(position, (ProductAttributeMultiSelectionFragment) item);
        }
        return item;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removed before the superclass call, so a later request for this position builds a fresh
        // page.
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    public Fragment getRegisteredFragment(int position) {
        ProductAttributeMultiSelectionFragment fragment = registeredFragments.get(position);
        if (fragment == null) {
            fragment = ProductAttributeMultiSelectionFragment.newInstance(mListener);
            Bundle data = new Bundle();
            data.putInt("BranchId", branchId);
            data.putInt("StoreId", storeId);
            data.putString("StoreName", storeName);
            data.putString("Currency", currency);
            data.putInt("POSITION", position);
            data.putBoolean("IS_PRODUCT_QUANTIFIABLE", isProductQuantifiable);
            // position must be below the group count, or get throws.
            data.putSerializable("ProductGroup", malProductGroup.get(position));
            fragment.setArguments(data);
            registeredFragments.put(position, fragment);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Requires a non-null group list, unlike getPageTitle.
        return malProductGroup.size();
    }

    public void setBranchId(int branchId) {
        this.branchId = branchId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
