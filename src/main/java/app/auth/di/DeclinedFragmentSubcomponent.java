/*
 * Dagger-Android injector type for DeclinedFragment; it declares nothing beyond AndroidInjector.
 */
package app.auth.di;

import at.ixvalor.android.authentication.strongcustomerauthenticationverification.DeclinedFragment;

import dagger.android.AndroidInjector;

public interface DeclinedFragmentSubcomponent extends AndroidInjector<DeclinedFragment> {
}
