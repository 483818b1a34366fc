/*
 * Supplies one CatalogProductListFragment page per catalog to a ViewPager, with each page titled
 * by its catalog name. Created pages are cached by position in registeredFragments:
 * instantiateItem records what the pager attaches, destroyItem drops it, and getItem reuses a
 * cached page or builds a new one. New pages get arguments from the view type, branch, store and
 * the catalog's id, so those setters must be called before pages are created if their values are
 * to reach the pages.
 */
package com.elrotra.mone.views.adapters;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.elrotra.model.entities.Catalog;
import com.elrotra.mone.views.fragments.CatalogProductListFragment;

import java.util.List;

public class CatalogPagerAdapter extends FragmentStatePagerAdapter {

    private List<Catalog> malCatalogNames;
    private Fragment mCurrentFragment;
    private Fragment mCurrentView;
    /**
     * This value is read only when a page is first created, so changing it later leaves existing
     * pages as they are.
     */
    public int miViewType;
    public SparseArray<CatalogProductListFragment> registeredFragments = new SparseArray<>();
    private int storeId;
    private String storeName;
    private int branchId;

    public CatalogPagerAdapter(FragmentManager supportFragmentManager, List<Catalog> malCatalogNames) {
        super(supportFragmentManager);
        this.malCatalogNames = malCatalogNames;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Returns an empty title when no list is set or the position is past its end.
        if (malCatalogNames != null && position < malCatalogNames.size())
            return malCatalogNames.get(position).getCatalogName();
        return "";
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

    public void setCurrentView(Fragment mCurrentView) {
        this.mCurrentView = mCurrentView;
    }

    public void setViewType(int iViewType) {
        this.miViewType = iViewType;
    }

    @Override
    public Fragment getItem(int position) {
        return getRegisteredFragment(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass may hand back a fragment it already holds instead of calling getItem, so
        // the result is cached here as well.
        Object item = super.instantiateItem(container, position);
        if (item instanceof CatalogProductListFragment) {
            registeredFragments.put(position, (CatalogProductListFragment) item);
        }
        return item;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    public Fragment getRegisteredFragment(int position) {
        CatalogProductListFragment mFragment = registeredFragments.get(position);

        if (mFragment == null) {
            mFragment = CatalogProductListFragment.newInstance();

            Bundle mArgs = new Bundle();
            mArgs.putInt("ViewType", miViewType);
            mArgs.putInt("BranchId", branchId);
            mArgs.putInt("StoreId", storeId);
            mArgs.putString("StoreName", storeName);
            mArgs.putBoolean("NeedCatalogList", false);
            // Reads the catalog at this position, so the position must lie within malCatalogNames.
            mArgs.putInt("CatalogId", malCatalogNames.get(position).getCatalogId());
            mFragment.setArguments(mArgs);
            registeredFragments.put(position, mFragment);
        }
        return mFragment;
    }


    @Override
    public int getCount() {
        return malCatalogNames.size();
    }

    public void setBranchId(int iBranchId) {
        this.branchId = iBranchId;
    }

    public void setStoreId(int iStoreId) {
        this.storeId = iStoreId;
    }

    public void setStoreName(String iStoreName) {
        this.storeName = iStoreName;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every page as removed on notifyDataSetChanged, so
        // all pages are rebuilt.
        return POSITION_NONE;
    }
}
