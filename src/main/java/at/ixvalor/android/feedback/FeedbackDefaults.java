/*
 * Declares an empty final class that holds no fields or methods.
 */
package at.ixvalor.android.feedback;

public final class FeedbackDefaults {
}
