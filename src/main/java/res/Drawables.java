package res;

import at.ixvalor.android.R;

/**
 * Drawable resources of the status screens (core.ui.status.StatusView), read at each use.
 */
public final class Drawables {
  public static int statusSuccess = R.drawable.status_success;
  public static int statusInfo = R.drawable.status_info;
  public static int statusError = R.drawable.status_error;
  public static int statusWarning = R.drawable.status_warning;
}
