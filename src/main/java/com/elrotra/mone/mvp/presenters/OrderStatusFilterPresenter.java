/*
 * Supplies the order-status filter screen with its list of statuses and shows API errors there. It
 * subscribes to the app-wide default EventBus between registerBus and unRegisterBus, so any
 * ApiError posted on that bus while registered reaches onEvent, whatever posted it.
 */
package com.elrotra.mone.mvp.presenters;

import com.elrotra.domain.OrderListUseCaseController;
import com.elrotra.framework.mvp.presenters.Presenter;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.OrderStatus;
import com.elrotra.mone.mvp.views.OrderStatusFilterView;

import de.greenrobot.event.EventBus;

import java.util.List;

public class OrderStatusFilterPresenter implements Presenter{
    private static final String TAG = "OrderStatusFilterPresenter";
    private final OrderStatusFilterView mFilterOrderView;
    private final EventBus mEventBus;
    private final OrderListUseCaseController mOrderListUseCaseController = new OrderListUseCaseController();

    public OrderStatusFilterPresenter(OrderStatusFilterView aFilterOrderView) {
        this.mFilterOrderView = aFilterOrderView;
        mEventBus = EventBus.getDefault();
    }

    public List<OrderStatus> getFilterList(){
        return OrderStatus.getDefaultStatus(mFilterOrderView.getViewActivity());
    }

    @Override
    public void registerBus() {
        mEventBus.register(this);
    }

    @Override
    public void unRegisterBus() {
        mEventBus.unregister(this);
    }

    /**
     * Only the message reaches the view; the status code of the ApiError is not shown.
     */
    public void onEvent(ApiError aError){
        mFilterOrderView.showError(aError.getMessage());
    }
}
