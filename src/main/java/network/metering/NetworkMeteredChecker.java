package network.metering;

import android.net.ConnectivityManager;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresPermission;

/**
 * Utility class that allows checking if current network is metered.
 */
public final class NetworkMeteredChecker {

    /**
     * Callers need ACCESS_NETWORK_STATE; the answer covers only the currently active network.
     */
    @RequiresPermission("android.permission.ACCESS_NETWORK_STATE")
    public static boolean isMeteredNetwork(@NonNull ConnectivityManager connectivityManager) {
        return connectivityManager.isActiveNetworkMetered();
    }
}
