// Stand-in for Google Play services on the device, which the host (Robolectric) lacks: the availability check of a
// Play services API (GoogleApiAvailability.checkApiAvailability) answers as on a device with current Play services:
// every API is available. Installed by the host (robolectric.properties), never by the app.
package host;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.HasApiKey;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = GoogleApiAvailability.class, isInAndroidSdk = false)
public class HostPlayServices {
  @Implementation
  protected Task<Void> checkApiAvailability(HasApiKey<?> api, HasApiKey<?>... apis) {
    return Tasks.forResult(null);
  }
}
