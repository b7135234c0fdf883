/*
 * Builds the two mutually exclusive texts for the face-value field from ViewState. The helper text
 * shows while no value is chosen or the chosen value is in range, and the error text shows
 * otherwise. Both format the same range resource with minFaceValue and maxFaceValue in
 * faceValueCurrencyCode. Each one returns IdTextResource.DEFAULT whenever the other is showing.
 */
package at.ixvalor.android.feature.pinshop.order

import at.ixvalor.android.core.common.format.TextResource
import app.resources2.ResourceIds

@Suppress("MagicNumber")
internal fun ViewState.helperText(): TextResource {
    // Because || short-circuits, a null selection shows the helper without calling
    // isFaceValueInRange.
    return if (selectedFaceValue == null || isFaceValueInRange()) {
        TextResource.IdTextResource(
            ResourceIds.faceValueRangeText,
            arrayListOf(
                TextResource.PriceTextResource(minFaceValue, faceValueCurrencyCode),
                TextResource.PriceTextResource(maxFaceValue, faceValueCurrencyCode)
            )
        )
    } else {
        // Hidden while the selected face value error is shown.
        TextResource.IdTextResource.DEFAULT
    }
}

@Suppress("MagicNumber")
internal fun ViewState.selectedFaceValueError(): TextResource {
    // Because && short-circuits, isFaceValueInRange runs only for a non-null selection.
    return if (selectedFaceValue != null && !isFaceValueInRange()) {
        // Shown while the selected face value is not valid.
        TextResource.IdTextResource(
            ResourceIds.faceValueRangeText,
            arrayListOf(
                TextResource.PriceTextResource(minFaceValue, faceValueCurrencyCode),
                TextResource.PriceTextResource(maxFaceValue, faceValueCurrencyCode)
            )
        )
    } else {
        TextResource.IdTextResource.DEFAULT
    }
}
