/*
 * Pairs a mutable LongWrapper state flow for the config UI with the ConfigSource returned by
 * getSizeHolder.
 */
package com.jallelor.sdk.state;

import com.jallelor.sdk.model.ConfigSource;
import com.jallelor.sdk.utils.LongWrapper;

import kotlinx.coroutines.flow.MutableStateFlow;

import org.jetbrains.annotations.NotNull;

public interface ConfigState {
    @NotNull
    MutableStateFlow<LongWrapper> getConfigUiState();

    @NotNull
    ConfigSource getSizeHolder();
}
