package at.ixvalor.android.feedback;

/**
 * Injects the dependencies of the HappyFragment.
 */
public interface HappyComponent {
    /**
     * Called at most once per fragment, from HappyFragmentBase.inject.
     */
    void inject(HappyFragment fragment);
}
