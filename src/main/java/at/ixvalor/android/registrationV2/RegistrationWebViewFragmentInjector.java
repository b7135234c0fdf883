/*
 * Sets the DispatchingAndroidInjector field of RegistrationWebViewFragment. It must run before
 * that fragment reads androidInjector.
 */
package at.ixvalor.android.registrationV2;

import dagger.android.DispatchingAndroidInjector;

public final class RegistrationWebViewFragmentInjector {
  public static void injectDispatchingAndroidInjector(RegistrationWebViewFragment fragment,
      DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    fragment.androidInjector = dispatchingAndroidInjector;
  }
}
