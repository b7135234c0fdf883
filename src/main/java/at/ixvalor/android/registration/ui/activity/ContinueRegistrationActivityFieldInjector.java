package at.ixvalor.android.registration.ui.activity;

import workflow.WorkflowFragmentFactory;

/**
 * Static helper for injecting the fields of {@code ContinueRegistrationActivity} for use in
 * generated code.
 */
public final class ContinueRegistrationActivityFieldInjector {
    public static void injectNavigator(ContinueRegistrationActivity instance,
            WorkflowFragmentFactory navigator) {
        // Writes a package-private field directly, so this helper must stay in the activity's
        // package.
        instance.workflowNavigator = navigator;
    }
}
