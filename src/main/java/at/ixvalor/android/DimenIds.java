package at.ixvalor.android;

/**
 * Generated resource ids.
 */
public final class DimenIds {
  /**
   * 2131886082 = 0x7F120002; theme_b is 0x7F12000C and theme_c is 0x7F12000F, all with type 0x12 (navigation):
   * the three graphs that callers read under the names below, in the names' sorted order.
   */
  public static int theme_a = 2131886082;
  public static int theme_b = 2131886092;
  public static int theme_c = 2131886095;
  // graphs set by code (navController.setGraph); pinned in res/values/public.xml
  public static int colorA = theme_a; // confirm-email v2 graph (ConfirmEmailV2Activity)
  public static int payment_graph = theme_b; // PaymentActivity
  public static int registration_graph = theme_c; // RegistrationActivity
}
