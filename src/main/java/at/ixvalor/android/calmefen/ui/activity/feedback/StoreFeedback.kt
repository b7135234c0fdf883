/*
 * Request body for a feedback submission; every instance also carries the fixed product value psc.
 */
package at.ixvalor.android.calmefen.ui.activity.feedback

import androidx.annotation.Keep

@Keep
data class StoreFeedback(val rating: String,
                         val language: String,
                         val countryCode: String) {

    val product = "psc"
}
