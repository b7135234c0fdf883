package at.ixvalor.android.calmefen.ui.activity.feedback;

/**
 * The activity casts the result of generatedComponent() to this type and calls inject at most once per instance.
 */
public interface FeedbackActivityInjector {
    void inject(CalmeFenTopUpFeedbackActivity activity);
}
