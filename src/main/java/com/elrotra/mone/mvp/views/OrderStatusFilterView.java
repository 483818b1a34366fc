/*
 * Marker contract for the order status filter that adds nothing to BaseView.
 */
package com.elrotra.mone.mvp.views;

import com.elrotra.framework.mvp.views.BaseView;

public interface OrderStatusFilterView extends BaseView{

}
