package feedback;

/**
 * Reads whether the feedback chooser has been shown (FeedbackChooserPreferences).
 */
public interface FeedbackReader {
    boolean read();
}
