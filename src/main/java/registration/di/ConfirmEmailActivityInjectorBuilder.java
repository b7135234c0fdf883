/*
 * Dagger Android injector type for ConfirmEmailActivity that adds nothing to AndroidInjector.
 */
package registration.di;

import at.ixvalor.android.registration.ui.activity.ConfirmEmailActivity;

import dagger.android.AndroidInjector;

public interface ConfirmEmailActivityInjectorBuilder extends AndroidInjector<ConfirmEmailActivity>  {}
