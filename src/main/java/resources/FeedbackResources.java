package resources;

/**
 * Feedback graph resources named as the code reads them. Static, non-final fields like the other holders.
 */
public final class FeedbackResources {
  // FeedbackNavigation: label of the happy-feedback destination
  public static int happyLabel = R.string.feedback_happy_title;
}
