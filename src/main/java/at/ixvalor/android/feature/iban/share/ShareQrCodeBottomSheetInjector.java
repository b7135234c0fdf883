package at.ixvalor.android.feature.iban.share;

/**
 * The HiltBase casts the result of generatedComponent() to this type before injecting.
 */
public interface ShareQrCodeBottomSheetInjector {
  void injectShareQrCodeBottomSheet(ShareQrCodeBottomSheetDialogFragment shareQrCodeBottomSheetDialogFragment);
}
