package at.ixvalor.android.quaranex;

/**
 * QuaraNexComponentFragment casts the object from generatedComponent() to this type, so it must implement it.
 */
public interface FooterFragmentComponent {

    void inject(QuaraNexAuthenticationFormFooterFragment fragment);
}
