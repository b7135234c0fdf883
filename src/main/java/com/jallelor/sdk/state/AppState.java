/*
 * Exposes config and result holders, a ConfigSource, and two MutableStateFlow<LongWrapper>
 * streams, one for app UI and one for session UI, which callers can both observe and update.
 */
package com.jallelor.sdk.state;

import com.jallelor.sdk.model.ConfigHolder;
import com.jallelor.sdk.model.ConfigSource;
import com.jallelor.sdk.model.ResultHolder;
import com.jallelor.sdk.utils.LongWrapper;

import kotlinx.coroutines.flow.MutableStateFlow;

import org.jetbrains.annotations.NotNull;

public interface AppState {
    @NotNull
    ConfigHolder getConfigHolder();

    @NotNull
    ResultHolder getResultHolder();

    @NotNull
    MutableStateFlow<LongWrapper> getAppUiState();

    @NotNull
    MutableStateFlow<LongWrapper> getSessionUiState();

    @NotNull
    ConfigSource getSizeHolderState();
}
