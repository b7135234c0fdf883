/*
 * Dimension resource ids: four fixed numbers and four names read from the generated R class, for
 * overlay padding, plan spacing, and code-view padding and margin.
 */
package app.res.ids;

public final class DimenIds {
    public static int dimenIdA = 2131165281;
    public static int dimenIdB = 2131165356;
    public static int dimenIdC = 2131165359;
    public static int dimenIdD = 2131165382;
    public static int overlayVerticalPadding = at.ixvalor.android.R.dimen.overlay_vertical_padding;
    public static int subscriptionPlanSpacing = at.ixvalor.android.R.dimen.subscription_plan_spacing;
    // calmefen (code views)
    public static int barcodeTextPadding = at.ixvalor.android.R.dimen.barcode_text_padding;
    public static int qrCodeMargin = at.ixvalor.android.R.dimen.qr_code_margin;
}
