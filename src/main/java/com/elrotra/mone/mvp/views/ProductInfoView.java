/*
 * Single-callback contract that receives a GetDetailedBranchInfoResponse through setUpProductInfo.
 */
package com.elrotra.mone.mvp.views;

import com.elrotra.framework.mvp.views.BaseView;
import com.elrotra.model.entities.GetDetailedBranchInfoResponse;

public interface ProductInfoView extends BaseView 
{
	void setUpProductInfo(GetDetailedBranchInfoResponse getDetailedBranchInfoResponse);
}
