// Stand-in for Google's push service (Google Play services' registration), which the host (Robolectric) lacks: Firebase
// Messaging's request for this install's token (GmsRpc.getToken) is answered with a token made once per install and
// kept in the preferences file "host_push_service". The rest of FirebaseMessaging.getToken (its token store, the
// new-token callback) is the library's own. Installed by the host (robolectric.properties), never by the app.
package host;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.security.SecureRandom;
import java.util.Base64;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

@Implements(className = "com.google.firebase.messaging.GmsRpc", isInAndroidSdk = false)
public class HostPushService {
  @RealObject private Object rpc;

  @Implementation
  protected Task<String> getToken() {
    FirebaseApp app = ReflectionHelpers.getField(rpc, "app");
    return Tasks.forResult(token(app.getApplicationContext()));
  }

  private static synchronized String token(Context context) {
    SharedPreferences registration = context.getSharedPreferences("host_push_service", Context.MODE_PRIVATE);
    String token = registration.getString("token", null);
    if (token == null) {
      byte[] bytes = new byte[32];
      new SecureRandom().nextBytes(bytes);
      token = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
      registration.edit().putString("token", token).commit();
    }
    return token;
  }
}
