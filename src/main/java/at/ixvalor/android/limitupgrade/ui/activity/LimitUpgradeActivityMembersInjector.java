/*
 * Static hook that assigns a WorkflowFragmentFactory to the package-private presenter field of a
 * LimitUpgradeActivity, replacing any earlier value.
 */
package at.ixvalor.android.limitupgrade.ui.activity;

import workflow.WorkflowFragmentFactory;

public final class LimitUpgradeActivityMembersInjector {
    public static void injectPresenter(LimitUpgradeActivity instance, WorkflowFragmentFactory presenter) {
        instance.presenter = presenter;
    }
}
