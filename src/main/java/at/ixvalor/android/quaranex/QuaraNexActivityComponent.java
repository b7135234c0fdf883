package at.ixvalor.android.quaranex;

/**
 * QuaraNexComponentActivity casts the object from generatedComponent() to this type, so it must implement it.
 */
public interface QuaraNexActivityComponent {
    void inject(QuaraNexLinkAccountActivity activity);
}
