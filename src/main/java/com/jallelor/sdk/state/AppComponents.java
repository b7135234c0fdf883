/*
 * Groups seven state accessors, each returning a non-null object; getSessionState returns
 * SessionEffect and getPreviewHolderState returns SessionState.
 */
package com.jallelor.sdk.state;

import org.jetbrains.annotations.NotNull;

public interface AppComponents {
    @NotNull
    AppState getAppState();

    @NotNull
    SessionEffect getSessionState();

    @NotNull
    ResultState getResultState();

    @NotNull
    ConfigState getConfigState();

    @NotNull
    SizeState getSizeState();

    @NotNull
    PreviewState getPreviewState();

    @NotNull
    SessionState getPreviewHolderState();
}
