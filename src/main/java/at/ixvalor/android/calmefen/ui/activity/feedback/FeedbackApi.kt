package at.ixvalor.android.calmefen.ui.activity.feedback

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface FeedbackApi {

   /**
    * Feedback to Direct Load top up
    *
    * @param posId Direct Load Pos
    * @param body Feedback data
    */
   @POST("/v1/feedback/{posId}")
   suspend fun submitFeedback(@Path("posId") posId: String?,
                              @Body body: StoreFeedback?): Result<Unit>
}
