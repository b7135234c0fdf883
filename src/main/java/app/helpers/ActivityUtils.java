package app.helpers;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import app.logging.Logger2;

/**
 * Utility class used to set custom behavior on Android Activity
 */
public class ActivityUtils {

  /**
   * Restore original Activity title
   *
   * @param activity which title must be restored
   */
  public static void restoreTitle(@NonNull final Activity activity) {
    // A missing component is logged, not thrown, and the title stays unchanged.
    try {
      applyActivityLabel(activity);
    } catch (PackageManager.NameNotFoundException e) {
      Logger2.d(e, "Failed to restore Activity label");
    }
  }

  /**
   * Prevent screenshots and content preview in Recent Apps
   *
   * @param activity which is being configured
   */
  public static void disableScreenshots(@NonNull final Activity activity) {
    // FLAG_SECURE is both value and mask, so no other window flag changes.
    activity.getWindow().setFlags(
        WindowManager.LayoutParams.FLAG_SECURE,
        WindowManager.LayoutParams.FLAG_SECURE
    );
  }

  private static void applyActivityLabel(Activity activity) throws PackageManager.NameNotFoundException {
    int activityLabel = activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).labelRes;
    // labelRes is 0 when no label resource is declared. getString(0) would throw, so the title is
    // left as is.
    if (activityLabel == 0) {
      return;
    }
    activity.setTitle(activity.getResources().getString(activityLabel));
  }
}
