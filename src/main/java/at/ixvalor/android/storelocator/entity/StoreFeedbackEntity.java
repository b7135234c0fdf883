/*
 * Gson model for one feedback tally on a store: a name and its count, read from feedbackName and
 * feedbackCount.
 */
package at.ixvalor.android.storelocator.entity;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
class StoreFeedbackEntity {

    @SerializedName("feedbackCount")
    private int feedbackCount;

    @SerializedName("feedbackName")
    private String feedbackName;

    public int getFeedbackCount() {
        return feedbackCount;
    }

    public String getFeedbackName() {
        return feedbackName;
    }

    public void setFeedbackCount(int feedbackCount) {
        this.feedbackCount = feedbackCount;
    }

    public void setFeedbackName(String feedbackName) {
        this.feedbackName = feedbackName;
    }
}
