/*
 * Pairs an optional Size with a rotation. The EMPTY constant is built by the private no-argument
 * constructor and so carries a null size and rotation 0. Public construction requires a non-null
 * size.
 */
package app.camera.resolution;

import android.util.Size;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

/** Holds an optional {@link Size} and a rotation value. */
@RequiresApi(21)
public final class ResolutionInfo {

    @NonNull
    public static final ResolutionInfo EMPTY = new ResolutionInfo();

    @Nullable private Size size = null;
    private int rotation = 0;

    private ResolutionInfo() {}

    @Nullable
    public Size getSize() {
        return size;
    }

    public int getRotation() {
        return rotation;
    }

    public ResolutionInfo(@NonNull Size size, int rotation) {
        this.size = size;
        this.rotation = rotation;
    }
}
