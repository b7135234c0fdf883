// The host's start of the app process as a device does it: the process is the app's main one, named as the
// application's process, which is the package's (Robolectric leaves the application's process name unset, so WorkManager
// takes the process for a secondary one and runs no work), and before Application.onCreate the providers the app's manifest declares are created, highest initOrder first
// (FirebaseInitProvider, MlKitInitProvider, FileProvider); Robolectric creates none. The app's shared click debounce starts
// enabled, as in a new process (Robolectric keeps the app's statics from an earlier start). Installed by the host (robolectric.properties; StartApp's shadow extends it), never by the app.
package host;

import android.app.Application;
import android.app.Instrumentation;
import android.content.ContentProvider;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import java.util.Arrays;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.util.ReflectionHelpers;

@Implements(Instrumentation.class)
public class HostInstrumentation extends ShadowInstrumentation {
  @Implementation
  @SuppressWarnings("unchecked")
  protected void callApplicationOnCreate(Application application) throws Exception {
    ApplicationInfo info = application.getApplicationInfo();
    if (info.processName == null) {
      info.processName = info.packageName;
    }
    ShadowApplication.setProcessName(info.processName);
    ProviderInfo[] providers = application.getPackageManager().getPackageInfo(application.getPackageName(),
        PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers;
    if (providers != null) {
      providers = providers.clone();
      Arrays.sort(providers, (a, b) -> Integer.compare(b.initOrder, a.initOrder));
      for (ProviderInfo provider : providers) {
        Robolectric.buildContentProvider((Class<? extends ContentProvider>) Class.forName(provider.name)).create(provider);
      }
    }
    application.onCreate();
    ReflectionHelpers.setStaticField(Class.forName("at.ixvalor.android.core.common.extensions.ClickDebounceKt"),
        "clickEnabled", true);
  }
}
