package at.ixvalor.android.calmefen.ui.activity.feedback;

/**
 * The fragment casts the result of generatedComponent() to this type and calls injectFragment at most once per
 * instance.
 */
public interface FeedbackFragmentInjector {
    void injectFragment(CalmeFenTopUpFeedbackFragment fragment);
}
