/*
 * Declares a Dagger Android member injector for the login authentication callback fragment.
 */
package app.login.di;

import at.ixvalor.android.login.LoginAuthenticationCallbackFragment;

import dagger.android.AndroidInjector;

public interface LoginCallbackFragmentInjector extends AndroidInjector<LoginAuthenticationCallbackFragment> {}
