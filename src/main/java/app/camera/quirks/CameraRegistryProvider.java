package app.camera.quirks;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.camera.core.impl.f2_2;
import androidx.camera.core.impl.g2_2;

@RequiresApi(21)
public class CameraRegistryProvider {
    /**
     * Built once, when this class first loads, so quirks reflect the device at that time.
     */
    @NonNull
    private static final g2_2 registry = new g2_2(QuirkFactory.createQuirks());

    @Nullable
    public static <T extends f2_2> T getCameraQuirk(@NonNull Class<T> quirk_type) {
        return registry.b(quirk_type);
    }
}
