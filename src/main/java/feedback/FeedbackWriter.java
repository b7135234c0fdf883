package feedback;

/**
 * Stores whether the feedback chooser has been shown (FeedbackChooserPreferences).
 */
public interface FeedbackWriter {
    void setChooserShown(boolean isShown);
}
