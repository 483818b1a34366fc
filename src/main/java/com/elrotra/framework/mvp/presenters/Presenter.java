package com.elrotra.framework.mvp.presenters;

/**
 * Implemented by presenters so they can register with and
 * unregister from the event bus.
 **/
public interface Presenter {
    void registerBus();

    void unRegisterBus();
}
