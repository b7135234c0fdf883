// Stand-in for Google Play services' fused location provider (the client LocationServices.getFusedLocationProviderClient
// hands out), which the host (Robolectric) lacks: the current and the last location are the newest last known
// location of the host's Android LocationManager (what Robolectric's location shadows hold); if it has none, the
// position in the system property "host.location" ("latitude,longitude"; default 48.2085,16.3723, Stephansplatz in
// Vienna), as a fix of the provider "fused" made now. A cancelled request is cancelled. Installed by the host
// (robolectric.properties), never by the app.
package host;

import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(className = "com.google.android.gms.internal.location.zzbi", isInAndroidSdk = false)
public class HostFusedLocation {
  @RealObject private GoogleApi<?> client;

  @Implementation
  protected Task<Location> getCurrentLocation(int priority, CancellationToken token) {
    return token != null && token.isCancellationRequested() ? Tasks.forCanceled() : Tasks.forResult(location());
  }

  @Implementation
  protected Task<Location> getLastLocation() {
    return Tasks.forResult(location());
  }

  private Location location() {
    LocationManager manager = client.getApplicationContext().getSystemService(LocationManager.class);
    Location newest = null;
    for (String provider : manager.getAllProviders()) {
      Location known = manager.getLastKnownLocation(provider);
      if (known != null && (newest == null || known.getElapsedRealtimeNanos() > newest.getElapsedRealtimeNanos())) {
        newest = known;
      }
    }
    if (newest != null) {
      return newest;
    }
    String[] position = System.getProperty("host.location", "48.2085,16.3723").split(",");
    Location fix = new Location("fused");
    fix.setLatitude(Double.parseDouble(position[0].trim()));
    fix.setLongitude(Double.parseDouble(position[1].trim()));
    fix.setAccuracy(20);
    fix.setTime(System.currentTimeMillis());
    fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
    return fix;
  }
}
