/*
 * Implements SizeState with one MutableStateFlow seeded by LongWrapper.initial() and two
 * CallbackConfig holders, one for lists of android.util.Size and one for CameraFrame values. Each
 * is created once per provider and returned unchanged by its getter.
 */
package com.jallelor.sdk.events

import android.util.Size
import com.jallelor.sdk.model.CallbackConfig
import com.jallelor.sdk.cameray.CameraFrame
import com.jallelor.sdk.state.SizeState
import com.jallelor.sdk.utils.LongWrapper
import kotlinx.coroutines.flow.MutableStateFlow

class CameraStateProvider internal constructor(): SizeState {
    private val stateFlow = MutableStateFlow(LongWrapper.initial())
    /**
     * Both holders start from the no-argument CallbackConfig constructor, unlike the preview
     * holder, which is given a ByteSink.
     */
    private val sizes = CallbackConfig<List<Size>>()
    private val cameraHolder = CallbackConfig<CameraFrame>()

    override val sizeUiState: MutableStateFlow<LongWrapper>
        get() = stateFlow
    override val cameraFrameHolder: CallbackConfig<CameraFrame>
        get() = cameraHolder

    override val supportedSizesHolder: CallbackConfig<List<Size>>
        get() = sizes
}
