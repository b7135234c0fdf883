/*
 * Fragment for the account-link screen that turns each LinkAccountState from its view model into
 * an outcome for the host activity. onViewCreated subscribes to viewModel.state and passes every
 * state to applyTo, which calls back into finishWithResponse, finishCancelled or showError.
 * viewModel, errorReporter and tracker are used without null checks, so they must be set before
 * the view is created.
 */
package at.ixvalor.android.quaranex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.Navigation;

import at.ixvalor.android.LayoutResources;
import at.ixvalor.android.ViewIds;

import app.text.Alerter;
import rx.subscriptions.CompositeSubscription;
import tracking.GooglePaymentsTracker;
import app.ui.fragment.ToolbarFragment;

public class LinkAccountFragment extends ToolbarFragment {

    private final CompositeSubscription disposables = new CompositeSubscription();
    LinkAccountViewModel viewModel;
    Alerter errorReporter;

    GooglePaymentsTracker tracker;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(LayoutResources.fragmentLinkAccount, container, false);
    }

    @Override
    public void onDestroyView() {
        // The subscription is cleared before super.onDestroyView so that no state reaches
        // showError, which needs requireView, after the view is gone.
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        disposables.add(
                viewModel.state.subscribe(
                        state -> applyState(state)
                )
        );
    }

    private void applyState(LinkAccountState state) {
        state.applyTo(this);
    }

    void finishWithResponse(String response) {
        tracker.trackAccountLinked();
        // Tracks the link, then returns RESULT_OK with the response under the extra key
        // gspAuthenticationResponse and finishes the host activity.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("gspAuthenticationResponse", response);
        requireActivity().setResult(Activity.RESULT_OK, returnIntent);
        requireActivity().finish();
    }

    void finishCancelled() {
        // RESULT_FIRST_USER keeps a cancelled link apart from both RESULT_OK and RESULT_CANCELED.
        requireActivity().setResult(Activity.RESULT_FIRST_USER);
        requireActivity().finish();
    }

    void showError(Throwable error) {
        // Pops back to linkAccountStart and keeps that destination (inclusive is false), then
        // reports the error.
        Navigation.findNavController(requireView()).popBackStack(ViewIds.linkAccountStart, false);
        errorReporter.showError(error);
    }
}
