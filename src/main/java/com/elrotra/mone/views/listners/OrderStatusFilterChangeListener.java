package com.elrotra.mone.views.listners;

import com.elrotra.model.entities.OrderStatus;

import java.util.List;

/**
 * Implemented by the activity hosting OrderStatusFilterFragment: the order statuses to show.
 */
public interface OrderStatusFilterChangeListener {

    void doFilter(List<OrderStatus> orderStatusList);
}
