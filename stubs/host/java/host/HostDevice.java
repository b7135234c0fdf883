// The host's part of a fresh install on a device, run by Robolectric before each app start (a test environment plugin,
// listed in META-INF/services): the software "AndroidKeyStore" (HostKeyStore) is registered empty, and FirebaseApp keeps
// no instance of an earlier start, as a new process has none.
package host;

import com.google.firebase.FirebaseApp;

import java.security.Security;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

public class HostDevice implements TestEnvironmentLifecyclePlugin {
  @Override
  public void onSetupApplicationState() {
    Security.removeProvider("AndroidKeyStore");
    Security.addProvider(new HostKeyStore());
    FirebaseApp.clearInstancesForTest();
  }
}
