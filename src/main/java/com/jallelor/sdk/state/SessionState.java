/*
 * Provides one non-null CallbackConfig typed with FrameData, returned as the frame holder.
 */
package com.jallelor.sdk.state;

import com.jallelor.sdk.model.CallbackConfig;
import com.jallelor.sdk.model.FrameData;

import org.jetbrains.annotations.NotNull;

public interface SessionState {
    @NotNull
    CallbackConfig<FrameData> getFrameHolder();
}
