package at.ixvalor.android.feature.iban;

/**
 * Drawable ids of the IBAN screens' status icons. Static, non-final fields like the other holders.
 */
public final class IbanIconIds {
  public static int myPlanUnavailableIcon = R.drawable.ic_my_plan_unavailable;
}
