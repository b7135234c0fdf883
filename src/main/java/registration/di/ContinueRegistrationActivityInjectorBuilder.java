/*
 * Dagger Android injector type for ContinueRegistrationActivity that adds nothing to
 * AndroidInjector.
 */
package registration.di;

import at.ixvalor.android.registration.ui.activity.ContinueRegistrationActivity;

import dagger.android.AndroidInjector;

public interface ContinueRegistrationActivityInjectorBuilder
    extends AndroidInjector<ContinueRegistrationActivity> {}
