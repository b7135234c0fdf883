/*
 * Mutable static int resource ids: ten numbered layout ids given as literal values, followed by
 * view ids read from the app's generated R.id class for the screens named in the comments below.
 */
package app.injection;

public final class LayoutIds {
  /**
   * None of these fields is final, so any of them can be reassigned at runtime, and every reader
   * sees the current value rather than a compile-time constant.
   */
  public static int layoutRes1 = 2131427469;

  public static int layoutRes2 = 2131427520;

  public static int layoutRes3 = 2131427610;

  public static int layoutRes4 = 2131427790;

  public static int layoutRes5 = 2131428179;

  public static int layoutRes6 = 2131428391;

  public static int layoutRes7 = 2131428723;

  public static int layoutRes8 = 2131428944;

  public static int layoutRes9 = 2131428952;

  public static int layoutRes10 = 2131429140;

  // views of the token verification screen (app.binding.ForceUpdateBinding)
  public static int primaryButton = at.ixvalor.android.R.id.primary_button;
  public static int secondaryButton = at.ixvalor.android.R.id.secondary_button;
  public static int card = at.ixvalor.android.R.id.card;
  public static int image = at.ixvalor.android.R.id.image;
  public static int toolbar = at.ixvalor.android.R.id.toolbar;
  public static int title = at.ixvalor.android.R.id.title;
  public static int message = at.ixvalor.android.R.id.message;
  public static int loadingOverlay = at.ixvalor.android.R.id.loading_overlay;
  // cards: Google Pay app-to-app verification (AppToAppVerificationActivity)
  public static int pscStatusFragment = at.ixvalor.android.R.id.status_fragment;
}
