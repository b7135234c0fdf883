/* Host stand-in for the device's Firebase Cloud Messaging registration (no Firebase project or network under Robolectric). */
package at.ixvalor.android;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import java.lang.reflect.Field;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The device's push registration: FirebaseMessaging hands out this device's token (use with instrumentedPackages "com.google.firebase.messaging"). */
@Implements(value = FirebaseMessaging.class, isInAndroidSdk = false)
public class DevicePushToken {
  public static final String TOKEN = "fcm-token-of-this-device";

  @Implementation
  protected static FirebaseMessaging getInstance() throws Exception {
    Field unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
    unsafe.setAccessible(true);
    Object u = unsafe.get(null);
    FirebaseMessaging messaging = (FirebaseMessaging) u.getClass().getMethod("allocateInstance", Class.class).invoke(u, FirebaseMessaging.class);
    // Robolectric reaches an instrumented instance's shadow through this field
    Field shadow = FirebaseMessaging.class.getDeclaredField("__robo_data__");
    shadow.setAccessible(true);
    shadow.set(messaging, new DevicePushToken());
    return messaging;
  }

  @Implementation
  protected Task<String> getToken() {
    return Tasks.forResult(TOKEN);
  }
}
