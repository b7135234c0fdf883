package at.ixvalor.android.feature.pinshop.search;

public final class ItemsSearchFlags {

  public ItemsSearchFlags() {
  }

  /**
   * Feature enabled or not
   *
   * @return always true
   */
  public static boolean isEnabled() {
    // No condition is checked, so search is never reported disabled.
    return true;
  }

}
