/*
 * Serializable wrapper for a product code string; the visualization field is fixed to EAN13 by its
 * initializer, so every instance reports EAN13 and the constructor sets only the unchecked value.
 */
package at.ixvalor.android.calmefen.domain;

import androidx.annotation.Keep;

import at.ixvalor.android.calmefen.model.BarcodeVisualizations;

import java.io.Serializable;

@Keep
public class ProductCode implements Serializable {

    private static final long serialVersionUID = -6618963104743018035L;

    public final String                  value;
    public final BarcodeVisualizations visualization = BarcodeVisualizations.EAN13;

    public ProductCode(String value) {
        this.value = value;
    }

}
