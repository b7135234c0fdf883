package app.camera.quirks;

import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.camera.core.impl.f2_2;

@RequiresApi(21)
public class XiaomiM2101K7AGQuirk implements f2_2 {
    static boolean isXiaomiM2101K7AG() {
        // Both values must match, ignoring case. Putting the literals first means a null Build
        // value gives false.
        return "XIAOMI".equalsIgnoreCase(Build.MANUFACTURER) && "M2101K7AG".equalsIgnoreCase(Build.MODEL);
    }
}
