package com.obvinor.obvinor_sdk.repository;

import java.util.Set;

/**
 * A repository that tells registered listeners about its changes.
 */
public interface BaseObservable<ListenerClass> {

    Set<ListenerClass> getListeners();

    void registerListener(ListenerClass listener);

    void unregisterListener(ListenerClass listener);
}
