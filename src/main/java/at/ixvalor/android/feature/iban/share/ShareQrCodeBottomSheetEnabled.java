/*
 * Reports the QR share bottom sheet as switched on; isEnabled always returns true.
 */
package at.ixvalor.android.feature.iban.share;

public final class ShareQrCodeBottomSheetEnabled {
    public static boolean isEnabled() {
        return true;
    }
}
