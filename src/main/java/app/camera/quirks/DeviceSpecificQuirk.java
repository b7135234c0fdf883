package app.camera.quirks;

import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.camera.core.impl.Quirk;

/**
 * Preview in a SurfaceView is stretched on some foldables and tablets before Android 13: Samsung
 * Galaxy Z Fold2 and Fold3, OPPO Find N and Lenovo Tab P12 Pro.
 */
@RequiresApi(21)
public class DeviceSpecificQuirk implements Quirk {
    static boolean isAffectedDevice() {
        if (Build.VERSION.SDK_INT >= 33) {
            return false;
        }
        return isDevice("SAMSUNG", "F2Q") || isDevice("SAMSUNG", "Q2Q")
                || isDevice("OPPO", "OP4E75L1") || isDevice("LENOVO", "Q706F");
    }

    private static boolean isDevice(String manufacturer, String device) {
        return manufacturer.equalsIgnoreCase(Build.MANUFACTURER) && device.equalsIgnoreCase(Build.DEVICE);
    }
}
