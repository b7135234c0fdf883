/*
 * Static, non-final drawable ids read at each use, so a value assigned at run time changes what
 * later readers get.
 */
package icons;

import at.ixvalor.android.R;

/**
 * Icon drawables, read at each use.
 */
public final class IconRes {
  // bottom sheet dialogs (core.ui.components.dialogs.bottomsheet.BottomSheetDialogBuilder)
  public static int infoIcon = R.drawable.ic_info;
  /**
   * Like infoIcon, these two hold status drawables rather than ic_ icons.
   */
  public static int errorIcon = R.drawable.status_error;
  public static int successIcon = R.drawable.status_success;
  /**
   * The uppercase names are kept as they stand; each holds a multicolor drawable id.
   */
  public static int CREDITCARD_MULTICOLOR = R.drawable.ic_creditcard_multicolor;
  public static int DEVICE_MULTICOLOR = R.drawable.ic_device_multicolor;
  public static int BANK_MULTICOLOR = R.drawable.ic_bank_multicolor;
  public static int PIGGY_BANK_MULTICOLOR = R.drawable.ic_piggy_bank_multicolor;
  public static int PLUS_MULTICOLOR = R.drawable.ic_plus_multicolor;
  // trusted devices (DeviceUiMapper)
  public static int icDeviceDefault = R.drawable.ic_device_default;
  // push-notification verification time row (strongcustomerauthenticationverification.UiModel)
  public static int iconTimestamp = R.drawable.ic_calendar;
}
