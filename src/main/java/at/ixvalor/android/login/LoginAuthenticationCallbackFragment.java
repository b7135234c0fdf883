/*
 * Subscribes to LoginViewModel.uiModels while its view exists and lets each emitted UiModel call
 * back into it through UiState. UiState either calls showError, finishWithResult or
 * openContinueRegistration, or navigates directly. On success the fragment sets RESULT_OK with a
 * LoginResponse under "key_extra_login_result" and finishes the host activity. On an error it logs
 * the error, reports it to Bugsnag, shows it through the Alerter and pops back to the login
 * fragment.
 */
package at.ixvalor.android.login;

import android.app.Activity;
import android.content.Context;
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
import at.ixvalor.android.core.common.util.InputMethodUtils;
import at.ixvalor.android.registration.ui.activity.ContinueRegistrationActivity;

import com.bugsnag.android.Bugsnag;

import dagger.android.HasAndroidInjector;

import app.text.Alerter;
import app.ui.fragment.ToolbarFragment;
import rx.subscriptions.CompositeSubscription;
import timber.log.Timber;

/**
 * Handles the result of the login authentication and navigates according to the emitted UI models.
 */
public class LoginAuthenticationCallbackFragment extends ToolbarFragment {

    /**
     * Holds the view-model subscription. It is cleared in onDestroyView, and because uiModels is
     * deferred, a recreated view subscribes again and starts a new login build.
     */
    private final CompositeSubscription disposables = new CompositeSubscription();

    Alerter presenter;

    LoginViewModel viewModel;

    @Override
    public void onAttach(@NonNull Context context) {
        // dagger-android: the host activity's injector (LoginActivity) fills presenter and viewModel
        // before the view subscribes to the view model.
        ((HasAndroidInjector) requireActivity()).androidInjector().inject(this);
        super.onAttach(context);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(LayoutResources.fragmentLoginAuthenticationCallback, container, false);
    }

    @Override
    public void onDestroyView() {
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        disposables.add(viewModel.uiModels.subscribe(this::applyUiModel));
    }

    private void applyUiModel(UiModel model) {
        model.dispatchTo(this);
    }

    void showError(Throwable throwable) {
        Timber.e(throwable);
        Bugsnag.notify(throwable);
        presenter.showError(throwable);
        // Runs after the alert is requested, which leaves the login fragment as the current
        // destination.
        navigateBackToLogin();
    }

    void finishWithResult(LoginResponse response) {
        InputMethodUtils.hideKeyboard(requireActivity());
        Intent intent = new Intent();
        intent.putExtra("key_extra_login_result", response);
        requireActivity().setResult(Activity.RESULT_OK, intent);
        requireActivity().finish();
    }

    void openContinueRegistration() {
        // The pop happens before the activity starts, so returning from
        // ContinueRegistrationActivity lands on the login fragment.
        navigateBackToLogin();
        startActivity(ContinueRegistrationActivity.createIntent(requireActivity()));
    }

    private void navigateBackToLogin() {
        // inclusive is false, so the destinations above loginFragment are removed and
        // loginFragment itself stays.
        Navigation.findNavController(requireView())
                .popBackStack(ViewIds.loginFragment, false);
    }
}
