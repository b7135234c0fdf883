/*
 * Holds the ML Kit model directory names and the MlKitContext it is given. Each name is formatted
 * as com.google.mlkit.<kind>.models, so the translate one is com.google.mlkit.translate.models.
 */
package app.mlkit.model;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.google.android.gms.common.internal.GmsLogger;

import com.google.mlkit.common.sdkinternal.MlKitContext;

public class ModelFileManager {

    private static final GmsLogger logger = new GmsLogger("ModelFileHelper", "");

    @NonNull
    @VisibleForTesting
    public static final String translateModelDir = String.format("com.google.mlkit.%s.models", "translate");

    @NonNull
    @VisibleForTesting
    public static final String customModelDir = String.format("com.google.mlkit.%s.models", "custom");

    /**
     * Unlike the other two names, this one is visible only within the package.
     */
    @VisibleForTesting
    static final String baseModelDir = String.format("com.google.mlkit.%s.models", "base");

    private final MlKitContext modelStore;

    public ModelFileManager(@NonNull MlKitContext modelStore) {
        this.modelStore = modelStore;
    }
}
