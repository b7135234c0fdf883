/*
 * Static hooks that set the package-private presenter and viewModel fields of a
 * LoginAuthenticationCallbackFragment, each replacing any earlier value.
 */
package at.ixvalor.android.login;

import app.text.Alerter;

public final class LoginAuthenticationCallbackFragmentMembersInjector {
    public static void injectPresenter(LoginAuthenticationCallbackFragment instance, Alerter presenter) {
        instance.presenter = presenter;
    }

    public static void injectViewModel(LoginAuthenticationCallbackFragment instance, LoginViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
