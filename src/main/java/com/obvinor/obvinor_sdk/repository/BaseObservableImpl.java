/*
 * Keeps listeners in a set backed by a ConcurrentHashMap, so threads can register, remove and
 * iterate concurrently, and a listener added twice is held only once. getListeners returns a
 * read-only live view, not a snapshot.
 */
package com.obvinor.obvinor_sdk.repository;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Collections;
import java.util.Set;

abstract class BaseObservableImpl<ListenerClass> implements BaseObservable<ListenerClass> {

    private final Set<ListenerClass> listeners = Collections.newSetFromMap(new ConcurrentHashMap<ListenerClass, Boolean>(1));

    protected BaseObservableImpl() {}

    @Override
    public final Set<ListenerClass> getListeners() {
        return Collections.unmodifiableSet(listeners);
    }

    @Override
    public void registerListener(ListenerClass listener) {
        listeners.add(listener);

    }

    @Override
    public void unregisterListener(ListenerClass listener) {
        listeners.remove(listener);
    }
}
