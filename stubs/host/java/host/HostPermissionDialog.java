// Stand-in for the system's runtime-permission dialog, which the host (Robolectric) records but never shows:
// allow(activity, request) is the user's tap on "Allow" for the request the activity started (the intent of
// Activity.requestPermissions): the permissions are granted and the dialog's result goes back to the activity, as on a
// device (onRequestPermissionsResult with the request's code). Used by the runs and tests that play the user.
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.Arrays;

public final class HostPermissionDialog {
  private HostPermissionDialog() {
  }

  public static void allow(Activity activity, Intent request) {
    String[] names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
    int[] results = new int[names.length];
    Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
    shadowOf(activity.getApplication()).grantPermissions(names);
    shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent(request.getAction())
        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
  }
}
