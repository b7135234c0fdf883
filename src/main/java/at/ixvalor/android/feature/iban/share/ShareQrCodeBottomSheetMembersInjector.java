/*
 * Static setters that the generated injection code calls to write the encoder and tracker straight
 * into the fragment's fields, which must therefore be reachable from this package.
 */
package at.ixvalor.android.feature.iban.share;

import at.ixvalor.android.core.common.encoder.Encoder;

public final class ShareQrCodeBottomSheetMembersInjector {
    public static void injectEncoder(ShareQrCodeBottomSheetDialogFragment instance,
                                          Encoder encoder) {
        instance.encoder = encoder;
    }
    public static void injectFactory(ShareQrCodeBottomSheetDialogFragment instance,
                                      ShareQrCodeTracker factory) {
        instance.tracker = factory;
    }
}
