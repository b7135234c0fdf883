/*
 * Resumes the registration workflow, starting from a "REGISTRATION" NextWorkflowFragment and
 * injecting the workflow navigator once super.onCreate has run. Each workflow callback replaces
 * the container fragment with the same animation pair. continueWith builds the step from a
 * WorkflowDescription, finishWorkflow shows RegistrationCompletedFragment, and onExitRequested
 * returns to the starting fragment. It carries no extras or retained state.
 */
package at.ixvalor.android.registration.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import dagger.android.AndroidInjection;

import at.ixvalor.android.StyleResourceIds;
import at.ixvalor.android.workflow.domain.WorkflowDescription;
import at.ixvalor.android.workflow.ui.fragment.NextWorkflowFragment;
import at.ixvalor.android.workflow.ui.fragment.WorkflowWebViewFragment;

import at.ixvalor.android.registrationV2.RegistrationCompletedFragment;

import actions.ActionCallbacks;

import app.ui.base.BaseNavigationActivity;

import binding.FrameContainerBinding;

import workflow.WorkflowFragmentFactory;

/**
 * {@link BaseNavigationActivity} that continues the registration workflow.
 */
public class ContinueRegistrationActivity extends BaseNavigationActivity<FrameContainerBinding> implements
		ActionCallbacks,
		WorkflowWebViewFragment.Callbacks {

	WorkflowFragmentFactory workflowNavigator;

	@NonNull
	public static Intent createIntent(@NonNull Context context) {
		Intent intent = new Intent(context, ContinueRegistrationActivity.class);
		// An existing instance in the task is brought to the front and reused instead of a new one
		// being stacked.
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		return intent;
	}

	@Override
	@NonNull
	protected Fragment createInitialFragment() {
		// Called by the base class for the first screen; the same fragment type is used again by
		// onExitRequested.
		return NextWorkflowFragment.newInstance("REGISTRATION");
	}

	@Override
	protected FrameContainerBinding inflateBinding(@NonNull LayoutInflater inflater) {
		return FrameContainerBinding.inflate(inflater);
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection follows super.onCreate, so workflowNavigator is null until then.
		initialize();
	}

	@Override
	public void finishWorkflow() {
		showFragmentWithAnimation(new RegistrationCompletedFragment(), StyleResourceIds.styleIdFirst, StyleResourceIds.styleIdSecond);
	}

	@Override
	public void onExitRequested() {
		// Exiting a step goes back to a fresh registration start fragment, not to the previous
		// fragment.
		Fragment fragment = NextWorkflowFragment.newInstance("REGISTRATION");
		showFragmentWithAnimation(fragment, StyleResourceIds.styleIdFirst, StyleResourceIds.styleIdSecond);
	}

	@Override
	public void continueWith(@NonNull WorkflowDescription workflowDescription) {
		// The factory chooses the fragment for the given workflow step, and it is shown with the
		// same transition as the other steps.
		Fragment workflowFragment = workflowNavigator.createFragment(workflowDescription);
		showFragmentWithAnimation(workflowFragment, StyleResourceIds.styleIdFirst, StyleResourceIds.styleIdSecond);
	}

	/**
	 * Injects the workflow navigator (ContinueRegistrationActivityInjectorBuilder).
	 */
	private void initialize() {
		AndroidInjection.inject(this);
	}
}
