/*
 * Hosts the limit-upgrade workflow in a single fragment frame. It starts with a
 * NextWorkflowFragment for the "LIMIT_UPGRADE" key and swaps in later fragments through
 * showFragmentWithAnimation, using the same pair of style ids. As ActionCallbacks and
 * WorkflowWebViewFragment.Callbacks, the activity lets the shown fragments drive navigation by
 * calling continueWith, finishWorkflow or onExitRequested. continueWith turns a
 * WorkflowDescription into a fragment through the injected WorkflowFragmentFactory, which
 * LimitUpgradeActivityMembersInjector assigns during AndroidInjection.inject in onCreate.
 */
package at.ixvalor.android.limitupgrade.ui.activity;

import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import dagger.android.AndroidInjection;

import at.ixvalor.android.StyleResourceIds;
import at.ixvalor.android.main.MainActivity;
import at.ixvalor.android.workflow.domain.WorkflowDescription;
import at.ixvalor.android.workflow.ui.fragment.NextWorkflowFragment;
import at.ixvalor.android.workflow.ui.fragment.WorkflowWebViewFragment;

import actions.ActionCallbacks;
import app.ui.base.BaseNavigationActivity;
import app.ui.binding.FragmentFrameBinding;
import at.ixvalor.android.workflow.ui.fragment.StartFragment;
import workflow.WorkflowFragmentFactory;

/**
 * Activity that handles Limit Upgrade flow.
 */
public class LimitUpgradeActivity extends BaseNavigationActivity<FragmentFrameBinding> implements ActionCallbacks, WorkflowWebViewFragment.Callbacks {

    @Nullable
    public Bundle extras;

    /**
     * Null until setUpContent runs injection in onCreate; continueWith dereferences it, so
     * continueWith must not be called before then.
     */
    WorkflowFragmentFactory presenter;

    @NonNull
    public static Intent createIntent(@NonNull Context context) {
        return new Intent(context, LimitUpgradeActivity.class);
    }

    /**
     * Creates a TaskStackBuilder with {@link MainActivity} as root and {@link LimitUpgradeActivity} as top level.
     */
    @NonNull
    public static TaskStackBuilder createTaskStackBuilder(@NonNull Context context) {
        Intent mainIntent = MainActivity.newTaskIntent(context);
        Intent limitUpgradeIntent = LimitUpgradeActivity.createIntent(context);
        // addNextIntentWithParentStack also adds the parent chain declared for MainActivity ahead
        // of it, and the limit-upgrade intent goes on top.
        return TaskStackBuilder.create(context)
            .addNextIntentWithParentStack(mainIntent)
            .addNextIntent(limitUpgradeIntent);
    }

    @NonNull
    @Override
    protected Fragment createInitialFragment() {
        return NextWorkflowFragment.newInstance("LIMIT_UPGRADE");
    }

    @Override
    protected FragmentFrameBinding inflateBinding(LayoutInflater inflater) {
        return FragmentFrameBinding.inflate(inflater);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Read before super.onCreate, so the field is already set while the base class's onCreate
        // runs; it is null when the intent carries no extras.
        extras = getIntent().getExtras();
        super.onCreate(savedInstanceState);
        setUpContent();
    }

    @Override
    public void finishWorkflow() {
        showFragmentWithAnimation(StartFragment.newInstance(), StyleResourceIds.styleIdFirst, StyleResourceIds.styleIdSecond);
    }

    @Override
    public void onExitRequested() {
        // Exiting restarts the flow from its first fragment instead of closing the activity.
        showFragmentWithAnimation(NextWorkflowFragment.newInstance("LIMIT_UPGRADE"),
            StyleResourceIds.styleIdFirst, StyleResourceIds.styleIdSecond);
    }

    @Override
    public void continueWith(@NonNull WorkflowDescription workflowDescription) {
        showFragmentWithAnimation(presenter.createFragment(workflowDescription),
            StyleResourceIds.styleIdFirst, StyleResourceIds.styleIdSecond);
    }

    /**
     * Injects the workflow fragment factory (LimitUpgradeActivityMembersInjector).
     */
    private void setUpContent() {
        AndroidInjection.inject(this);
    }
}
