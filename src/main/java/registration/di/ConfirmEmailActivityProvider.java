/*
 * Static provider that gets a BundleMap for a ConfirmEmailActivity from ConfirmEmailDialogModule
 * and throws if the module returns null.
 */
package registration.di;

import at.ixvalor.android.registration.ui.activity.ConfirmEmailActivity;

import app.helpers.BundleMap;

import dagger.internal.Preconditions;

public final class ConfirmEmailActivityProvider {

  public static BundleMap provideBundleMap(ConfirmEmailActivity activity) {
    return Preconditions.checkNotNullFromProvides(
        ConfirmEmailDialogModule.INSTANCE.provideBundleMap(activity));
  }
}
