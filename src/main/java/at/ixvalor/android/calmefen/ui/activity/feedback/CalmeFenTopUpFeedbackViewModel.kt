/*
 * Holds the state of the top-up feedback screen and sends the chosen rating. Assisted args are
 * parsed into a ViewState at construction, updateRating records the user's choice, and
 * sendFeedback sets loading, posts the rating through FeedbackApi and then sets isFinished. Every
 * change goes through a compare-and-set retry loop on one MutableStateFlow, which is exposed
 * read-only as stateFlow.
 */
package at.ixvalor.android.calmefen.ui.activity.feedback

import androidx.annotation.Keep
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.ixvalor.android.core.common.format.TextResource
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.resources2.ResourceIds

class CalmeFenTopUpFeedbackViewModel @AssistedInject constructor(
   @Assisted private val args: CalmeFenTopUpFeedbackViewModelArgs,
   private val api: FeedbackApi) : ViewModel() {

   private val state: MutableStateFlow<ViewState> = MutableStateFlow(ViewState())
   val stateFlow: Flow<ViewState> = state

   init {
      // Retries until the copy is written against the value it was made from, so a concurrent
      // update is not lost; the other loops follow the same pattern.
      while (true) {
         val oldState = state.value
         // Non-numeric strings become null through toIntOrNull, so a posId of "abc" gives null;
         // isLoading drops to false once the args are applied.
         val newState = oldState.copy(
            pushStatusCode = args.statusCode?.toIntOrNull(),
            posName = args.posName,
            posId = args.posId?.toIntOrNull(),
            isLoading = false)

         if (state.compareAndSet(oldState, newState)) {
            break
         }
      }
   }

   fun updateRating(feedback: StoreFeedbackRating) {
      while (true) {
         val oldState = state.value
         val newState = oldState.copy(selectedFeedbackRating = feedback)

         if (state.compareAndSet(oldState, newState)) {
            break
         }
      }
   }

   fun sendFeedback(language: String, countryCode: String): Job {
      return viewModelScope.launch {
         while (true) {
            val oldState = state.value
            val newState = oldState.copy(isLoading = true)

            if (state.compareAndSet(oldState, newState)) {
               break
            }
         }

         // Requires a non-null posId, else the !! throws inside the coroutine; the enum rating is
         // sent by its name, for example "NO_PROBLEMS".
         api.submitFeedback(state.value.posId!!.toString(),
            StoreFeedback(
               rating = state.value.selectedFeedbackRating.toString(),
               language = language,
               countryCode = countryCode))

         markFinished()
      }
   }

   private fun markFinished() {
      while (true) {
         val oldState = state.value
         val newState = oldState.copy(isFinished = true)

         if (state.compareAndSet(oldState, newState)) {
            break
         }
      }
   }

   @AssistedFactory
   interface ViewModelFactory {
      fun create(args: CalmeFenTopUpFeedbackViewModelArgs): CalmeFenTopUpFeedbackViewModel
   }

   @Keep
   data class CalmeFenTopUpFeedbackViewModelArgs(
      val statusCode: String?,
      val posName: String?,
      val posId: String?
   )

   data class ViewState(
      val pushStatusCode: Int? = null,
      val posName: String? = null,
      val isLoading: Boolean = true,
      val isFinished: Boolean = false,
      val posId: Int? = null,
      val selectedFeedbackRating: StoreFeedbackRating? = null) {

      fun hasSelectedRating(): Boolean = selectedFeedbackRating != null

      fun getErrorText(): TextResource {
         // Names a resource as error_ plus the code, so status 5 gives "error_5", with
         // errorFallback passed as the fallback id.
         return TextResource.ResourceNameTextResource("error_$pushStatusCode", ResourceIds.errorFallback)
      }

      fun getPosNameText(): TextResource? {
         if (posName == null) return null
         else return TextResource.IdTextResource(ResourceIds.posNameFormat, listOf(TextResource.SimpleTextResource(posName)))
      }

      fun hasError(): Boolean {
        // Errors show only once loading ends: status 5 or no status gives true after init, status
        // 0 gives false, and any status gives false while sendFeedback is loading.
        return if (pushStatusCode == null || pushStatusCode != 0) !isLoading else false
      }

      fun isComplete(): Boolean =
         pushStatusCode == 0 && posId != null && posName != null

   }

}
