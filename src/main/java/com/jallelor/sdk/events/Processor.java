/*
 * Declares a generic handler that maps an EventType to a result that may be null, and that exposes
 * an AppComponents and a CameraSession.
 */
package com.jallelor.sdk.events;

import com.jallelor.sdk.preview.CameraSession;
import com.jallelor.sdk.state.AppComponents;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Processor<T> {
    @Nullable T process(@NotNull EventType eventType);

    @NotNull AppComponents getCaseInfo();

    @NotNull CameraSession getSettings();
}
