package at.ixvalor.android.feedback;

/**
 * Injects the dependencies of the FeedbackBottomSheetDialogFragment.
 */
public interface FeedbackBottomSheetComponent {
    /**
     * Called at most once per fragment, from FeedbackBottomSheetDialogFragmentBase.inject.
     */
    void inject(FeedbackBottomSheetDialogFragment fragment);
}
