package at.ixvalor.android.registration.ui.activity;

import app.galririo.GalriRio;

import workflow.WorkflowFragmentFactory;

/**
 * Static helper for injecting the fields of {@code ConfirmEmailActivity} for use in generated code.
 */
public final class ConfirmEmailActivityFieldInjector {
    /**
     * Writes package-private fields directly, so this helper must stay in the activity's package.
     */
    public static void injectNavigator(ConfirmEmailActivity instance, WorkflowFragmentFactory navigator) {
        instance.workflowNavigator = navigator;
    }

    public static void injectRetainedComponent(ConfirmEmailActivity instance,
            GalriRio retainedComponent) {
        // The instance set here is what onRetainCustomNonConfigurationInstance returns.
        instance.retainedComponent = retainedComponent;
    }
}
