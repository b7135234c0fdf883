/*
 * Builds one static Quirks registry from QuirkFactory when the class loads, then looks quirks up
 * by class, returning null when that quirk isn't present.
 */
package app.camera.quirks;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.camera.core.impl.Quirk;
import androidx.camera.core.impl.Quirks;

@RequiresApi(21)
public class CameraRegistryProvider {
    @NonNull
    private static final Quirks registry = new Quirks(QuirkFactory.createQuirks());

    @Nullable
    public static <T extends Quirk> T getCameraQuirk(@NonNull Class<T> quirk_type) {
        return registry.get(quirk_type);
    }
}
