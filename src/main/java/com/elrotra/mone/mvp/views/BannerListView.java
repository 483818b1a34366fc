/*
 * Callbacks for a banner home screen that also carries the left-drawer contract. A presenter
 * delivers the banner listing, the template items for the home layout and the category list, and
 * asks the screen to share a catalog link or report errors.
 */
package com.elrotra.mone.mvp.views;

import com.elrotra.model.entities.GetBannerListResponse;
import com.elrotra.model.entities.ProductCatForCategory;
import com.elrotra.model.entities.TemplateItemList;

import java.util.List;

public interface BannerListView extends LeftDrawerView {
    /**
     * Request codes run 1–6 and 16–20 with no value repeated, so a result handler can tell them
     * apart.
     */
    int REQUEST_CODE_BRANCH_DETAIL = 1;
    int REQUEST_CODE_PRODUCT = 2;
    int REQUEST_CODE_CHANGE_LOCATION = 3;
    int REQUEST_CODE_UPDATE_PROFILE = 4;
    int REQUEST_CODE_CATALOG = 5;
    int REQUEST_CODE_CHECKMOBILEMUMBER = 6;
    int REQUEST_CODE_ENABLE_GPS = 16;
    int REQUEST_CODE_FAV_LIST = 17;
    int REQUEST_CODE_CREATE_STORE = 18;
    int REQUEST_CODE_SEARCH_CATALOG = 19;
    int REQUEST_CODE_CHANGE_PASSWORD = 20;

    void shareCatalog(String sharableLink);

    void getAllCatagories(List<ProductCatForCategory> productCatForCategoryList);

    void showInternetConnectionError();

    void setBannerListing(GetBannerListResponse getBannerListResponse);

    void setHomeScreen(List<TemplateItemList> templateItemLists);

    @Override
    void showError(String message);
}
