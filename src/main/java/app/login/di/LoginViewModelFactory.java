package app.login.di;

import androidx.lifecycle.ViewModelProvider;

import at.ixvalor.android.login.LoginAuthenticationCallbackFragment;
import at.ixvalor.android.login.LoginViewModel;

import bi.e_2;
import bi.f_2;

public final class LoginViewModelFactory implements f_2 {
	public static LoginViewModel provideLoginViewModel(LoginAuthenticationCallbackFragment fragment,
	                                                   ViewModelProvider.Factory factory) {
		// The view model is built by LoginProviders.providers from the fragment and the given
		// factory, then passed through e_2.e.
		return e_2.e(LoginProviders.providers.createLoginViewModel(fragment, factory));
	}
}
