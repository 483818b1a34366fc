/*
 * Marketplace screen: every drawer method from LeftDrawerView, plus REQUEST_CODE_UPDATE_PROFILE
 * with the value 2, as in DashboardView.
 */
package com.elrotra.mone.mvp.views;

public interface MarketPlaceView extends LeftDrawerView
{
    public static final int REQUEST_CODE_UPDATE_PROFILE = 2;
}
