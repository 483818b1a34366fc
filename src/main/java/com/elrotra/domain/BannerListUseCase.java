/*
 * Declares calls for the banner list, a store share link, logout, the menu and the store template.
 * Each takes its own request type except shareMyStore, which takes an id and a string.
 */
package com.elrotra.domain;

import com.elrotra.framework.domain.Usecase;
import com.elrotra.model.entities.GetBannerListRequest;
import com.elrotra.model.entities.GetMenuRequest;
import com.elrotra.model.entities.GetStoreTemplateRequest;
import com.elrotra.model.entities.LogoutRequest;

public interface BannerListUseCase extends Usecase {

    void getBannerList(GetBannerListRequest shareMyStoreRequest);

    void shareMyStore(int respectiveId, String shareMyStoreRequest);
    public void logout(LogoutRequest request);
    public void getMenu(GetMenuRequest request);
    public void GetStoreTemplate(GetStoreTemplateRequest request);

}
