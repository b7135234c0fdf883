/*
 * Hosts the email-confirmation step of registration, starting with ConfirmEmailFragment2. onCreate
 * stores the intent extras before super.onCreate and injects the workflow navigator and retained
 * component after it. Workflow callbacks swap the container fragment with the same animation pair.
 * continueWith builds the next fragment from a WorkflowDescription, onCompleted and finishWorkflow
 * show RegistrationCompletedFragment, and onExitRequested shows the registration
 * NextWorkflowFragment. createTaskStackBuilder launches this activity above MainActivity.
 */
package at.ixvalor.android.registration.ui.activity;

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

import emailconfirm.ConfirmEmailFragment2;
import at.ixvalor.android.registrationV2.RegistrationCompletedFragment;

import callbacks.ActionCallbacks;

import app.galririo.GalriRio;

import app.ui.base.BaseNavigationActivity;

import binding.FrameContainerBinding;

import workflow.WorkflowFragmentFactory;

public class ConfirmEmailActivity extends BaseNavigationActivity<FrameContainerBinding> implements
		ActionCallbacks,
		WorkflowWebViewFragment.Callbacks {

	/**
	 * The keys createIntent uses to place the customer number and confirmation code into the
	 * intent extras.
	 */
	private static final String KEY_EXTRA_CUSTOMER_NUMBER = "key_extra_customer_number";
	private static final String KEY_EXTRA_CONFIRM_CODE = "key_extra_confirm_code";

	/**
	 * Set by injection and handed back from onRetainCustomNonConfigurationInstance, so the same
	 * object outlives configuration changes.
	 */
	GalriRio retainedComponent;

	WorkflowFragmentFactory workflowNavigator;

	/**
	 * Null when the launching intent has no extras.
	 */
	@Nullable
	public Bundle extras;

	@Override
	@NonNull
	protected Fragment createInitialFragment() {
		return ConfirmEmailFragment2.newInstance();
	}

	@Override
	@NonNull
	protected FrameContainerBinding inflateBinding(@NonNull LayoutInflater inflater) {
		return FrameContainerBinding.inflate(inflater);
	}

	@Override
	@SuppressWarnings("ConstantConditions")
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		// Assigned before super.onCreate so the extras are already available while the base
		// class's onCreate runs.
		extras = getIntent().getExtras();
		super.onCreate(savedInstanceState);
		// Injection happens after super.onCreate, so workflowNavigator and retainedComponent are
		// still null during the base setup.
		initialize();
	}

	/**
	 * Keeps the cache across configuration changes.
	 *
	 * @return object to be retained, returns {@link #retainedComponent}
	 */
	@Override
	@NonNull
	public Object onRetainCustomNonConfigurationInstance() {
		return retainedComponent;
	}

	/**
	 * Private, so callers reach this activity through createTaskStackBuilder, which always puts
	 * MainActivity beneath it.
	 */
	private static Intent createIntent(@NonNull Context context, long customerNumber, @NonNull String confirmCode) {
		Intent intent = new Intent(context, ConfirmEmailActivity.class);
		intent.putExtra(KEY_EXTRA_CUSTOMER_NUMBER, customerNumber);
		intent.putExtra(KEY_EXTRA_CONFIRM_CODE, confirmCode);
		// SINGLE_TOP makes an instance already at the top receive the intent instead of a new
		// instance being created.
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		return intent;
	}

	@NonNull
	public static TaskStackBuilder createTaskStackBuilder(@NonNull Context context, long customerNumber, @NonNull String confirmCode) {
		Intent mainActivityIntent = MainActivity.newTaskIntent(context);
		Intent confirmEmailFragmentIntent = createIntent(context, customerNumber, confirmCode);

		TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
		// addNextIntentWithParentStack also adds MainActivity's declared parents, and the
		// confirmation intent goes on top, so Back from here leads to the main screen.
		return taskStackBuilder
				.addNextIntentWithParentStack(mainActivityIntent)
				.addNextIntent(confirmEmailFragmentIntent);
	}

	@Override
	public void finishWorkflow() {
		showFragmentWithAnimation(new RegistrationCompletedFragment(), StyleResourceIds.styleIdFirst, StyleResourceIds.styleIdSecond);
	}

	@Override
	public void onCompleted() {
		// Both completion callbacks end in the same completed screen.
		finishWorkflow();
	}

	@Override
	public void onEmailAddressReceived(@NonNull String emailAddress) {
		// The confirmation's answer (the next workflow step) carries no address: nothing to show.
	}

	@Override
	public void onExitRequested() {
		// Shows the same "REGISTRATION" NextWorkflowFragment that ContinueRegistrationActivity
		// starts with.
		Fragment fragment = NextWorkflowFragment.newInstance("REGISTRATION");
		showFragmentWithAnimation(fragment, StyleResourceIds.styleIdFirst, StyleResourceIds.styleIdSecond);
	}

	@Override
	public void continueWith(@NonNull WorkflowDescription workflowDescription) {
		// workflowNavigator is only set once initialize has run, so this works only after
		// onCreate.
		Fragment workflowFragment = workflowNavigator.createFragment(workflowDescription);
		showFragmentWithAnimation(workflowFragment, StyleResourceIds.styleIdFirst, StyleResourceIds.styleIdSecond);
	}

	/**
	 * Injects the workflow navigator and the retained result cache (ConfirmEmailActivityInjectorBuilder).
	 */
	private void initialize() {
		// AndroidInjection fills the fields through the application's injector, and it throws if
		// the application provides none.
		AndroidInjection.inject(this);
	}
}
