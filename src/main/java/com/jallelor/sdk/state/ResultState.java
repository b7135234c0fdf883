/*
 * Exposes a single mutable LongWrapper state flow for UI state, which callers can read and write.
 */
package com.jallelor.sdk.state;

import com.jallelor.sdk.utils.LongWrapper;

import kotlinx.coroutines.flow.MutableStateFlow;

import org.jetbrains.annotations.NotNull;

public interface ResultState {
    @NotNull
    MutableStateFlow<LongWrapper> getUiState();
}
