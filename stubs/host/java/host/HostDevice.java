// The host's part of a fresh install on a device, run by Robolectric before each app start (a test environment plugin,
// listed in META-INF/services): the software "AndroidKeyStore" (HostKeyStore) is registered empty, and FirebaseApp,
// ML Kit and WorkManager keep no instance of an earlier start, as a new process has none.
package host;

import androidx.work.impl.WorkManagerImpl;

import com.google.firebase.FirebaseApp;
import com.google.mlkit.common.sdkinternal.MlKitContext;

import java.security.Security;
import java.util.Map;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.util.ReflectionHelpers;

public class HostDevice implements TestEnvironmentLifecyclePlugin {
  @Override
  public void onSetupApplicationState() {
    Security.removeProvider("AndroidKeyStore");
    Security.addProvider(new HostKeyStore());
    FirebaseApp.clearInstancesForTest();
    ReflectionHelpers.setStaticField(MlKitContext.class, "zzb", null);
    ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDefaultInstance", null);
    ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDelegatedInstance", null);
    // WorkManager's one network callback of the process: no request, nothing heard yet
    Class<?> networkCallback = ReflectionHelpers.loadClass(HostDevice.class.getClassLoader(),
        "androidx.work.impl.constraints.SharedNetworkCallback");
    ((Map<?, ?>) ReflectionHelpers.getStaticField(networkCallback, "requests")).clear();
    ReflectionHelpers.setStaticField(networkCallback, "cachedCapabilities", null);
    ReflectionHelpers.setStaticField(networkCallback, "capabilitiesInitialized", false);
    ReflectionHelpers.setStaticField(networkCallback, "isBlocked", null);
  }
}
