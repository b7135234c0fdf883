// Stand-in for the device's network reports, which the host (Robolectric) does not give: as on a device, a network
// callback hears at once of the active network (available, with the capabilities of a working connection: internet,
// validated; not blocked). Robolectric's ConnectivityManager otherwise tells a callback nothing until a test changes a
// network. Installed by the host (robolectric.properties), never by the app.
package host;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowConnectivityManager;

@Implements(ConnectivityManager.class)
public class HostNetwork extends ShadowConnectivityManager {
  @Override
  @Implementation
  protected void registerDefaultNetworkCallback(ConnectivityManager.NetworkCallback callback, Handler handler) {
    super.registerDefaultNetworkCallback(callback, handler);
    reportActiveNetwork(callback, handler);
  }

  @Override
  @Implementation
  protected void registerNetworkCallback(NetworkRequest request, ConnectivityManager.NetworkCallback callback,
      Handler handler) {
    super.registerNetworkCallback(request, callback, handler);
    reportActiveNetwork(callback, handler);
  }

  /**
   * Hands the active network, with the capabilities of a working cellular connection, to the matching callbacks, then
   * tells the new callback that it is not blocked.
   */
  private void reportActiveNetwork(ConnectivityManager.NetworkCallback callback, Handler handler) {
    Network network = getActiveNetwork();
    if (network == null) {
      return;
    }
    setNetworkCapabilities(network, new NetworkCapabilities.Builder()
        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        .addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        .addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED)
        .addCapability(NetworkCapabilities.NET_CAPABILITY_TRUSTED)
        .addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN)
        .addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING)
        .addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED)
        .addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_CONGESTED)
        .addCapability(NetworkCapabilities.NET_CAPABILITY_FOREGROUND)
        .addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VCN_MANAGED)
        .addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_BANDWIDTH_CONSTRAINED)
        .build());
    (handler != null ? handler : new Handler(Looper.getMainLooper()))
        .post(() -> callback.onBlockedStatusChanged(network, false));
  }
}
