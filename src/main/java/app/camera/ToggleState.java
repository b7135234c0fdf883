package app.camera;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;

/**
 * <p>The representation of a toggle state. Currently, it only supports on/off toggle.
 */

@RequiresApi(api = 21)
public final class ToggleState {
    private boolean enabled;

    /**
     * Only this constructor sets the state. Outside the class, instances come from of() or off().
     */
    private ToggleState(boolean isEnabled) {
        enabled = isEnabled;
    }

    /**
     * Returns a toggle state instance with specified boolean state.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    @NonNull
    public static ToggleState of(boolean enabled) {
        // Returns a new instance on every call. Since equals is not overridden, compare with
        // isEnabled().
        return new ToggleState(enabled);
    }


    /**
     * Returns a off toggle state instance
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    @NonNull
    public static ToggleState off() {
        return of(false);
    }

    /**
     * Returns current toggle is enabled state.
     */
    public boolean isEnabled() {
        return enabled;
    }
}
