/*
 * Provides one non-null CallbackConfig typed with PreviewData, exposed as the preview holder.
 */
package com.jallelor.sdk.state;

import com.jallelor.sdk.model.CallbackConfig;
import com.jallelor.sdk.model.PreviewData;

import org.jetbrains.annotations.NotNull;

public interface PreviewState {
    @NotNull
    CallbackConfig<PreviewData> getPreviewHolder();
}
