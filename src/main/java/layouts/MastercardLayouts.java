package layouts;

import at.ixvalor.android.R;

/**
 * Layout resources of the Mastercard screens, read at each use.
 */
public final class MastercardLayouts {
  public static int fragment_master_card_activate_card_successful = R.layout.fragment_master_card_activate_card_successful;
}
