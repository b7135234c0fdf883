/*
 * Request body of submitTopUp; @Keep stops code shrinking from renaming its properties.
 */
package at.ixvalor.android.feature.iban.topup

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
class IbanTopUpRequest(
    val amount: BigDecimal,
    val currency: String,
)
