/*
 * Bundles a mutable LongWrapper UI-state flow with two CallbackConfig holders, one typed with
 * CameraFrame and one with a list of android.util.Size values for supported sizes.
 */
package com.jallelor.sdk.state;

import android.util.Size;

import com.jallelor.sdk.cameray.CameraFrame;
import com.jallelor.sdk.model.CallbackConfig;
import com.jallelor.sdk.utils.LongWrapper;

import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;

import org.jetbrains.annotations.NotNull;

public interface SizeState {
    @NotNull
    MutableStateFlow<LongWrapper> getSizeUiState();

    @NotNull
    CallbackConfig<CameraFrame> getCameraFrameHolder();

    @NotNull
    CallbackConfig<List<Size>> getSupportedSizesHolder();
}
