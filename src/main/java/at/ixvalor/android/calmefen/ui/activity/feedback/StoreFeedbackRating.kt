/*
 * Rating choices; the ViewModel sends the chosen constant's name as text.
 */
package at.ixvalor.android.calmefen.ui.activity.feedback

import androidx.annotation.Keep

@Keep
enum class StoreFeedbackRating {
   NO_PROBLEMS,
   COULD_NOT_BUY,
   SELLER_UNINFORMED,
   STORE_NOT_FOUND,
   OTHER
}
