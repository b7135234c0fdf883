/*
 * Dagger member injector for ConfirmEmailFragment2 that declares nothing of its own.
 */
package registration.di;

import dagger.android.AndroidInjector;

import emailconfirm.ConfirmEmailFragment2;

public interface ActivityInjectorBuilder extends AndroidInjector<ConfirmEmailFragment2> {

}
