/*
 * Barcode formats a code can be rendered in; @Keep preserves these constants under code shrinking.
 */
package at.ixvalor.android.calmefen.model;

import androidx.annotation.Keep;

@Keep
public enum BarcodeVisualizations {

    CODE128,
    QR,
    EAN13,
    GS1_128
}
