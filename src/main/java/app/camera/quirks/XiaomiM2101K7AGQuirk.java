/*
 * Marks one device: the static check compares Build.MANUFACTURER and Build.MODEL with fixed
 * strings, ignoring case.
 */
package app.camera.quirks;

import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.camera.core.impl.Quirk;

@RequiresApi(21)
public class XiaomiM2101K7AGQuirk implements Quirk {
    static boolean isXiaomiM2101K7AG() {
        return "XIAOMI".equalsIgnoreCase(Build.MANUFACTURER) && "M2101K7AG".equalsIgnoreCase(Build.MODEL);
    }
}
