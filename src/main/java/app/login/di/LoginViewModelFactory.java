package app.login.di;

import androidx.lifecycle.ViewModelProvider;

import at.ixvalor.android.login.LoginAuthenticationCallbackFragment;
import at.ixvalor.android.login.LoginViewModel;

import dagger.internal.Preconditions;

public final class LoginViewModelFactory {
	public static LoginViewModel provideLoginViewModel(LoginAuthenticationCallbackFragment fragment,
	                                                   ViewModelProvider.Factory factory) {
		// The view model is built by LoginProviders.providers from the fragment and the given
		// factory, then passed through Preconditions.checkNotNullFromProvides.
		return Preconditions.checkNotNullFromProvides(LoginProviders.providers.createLoginViewModel(fragment, factory));
	}
}
