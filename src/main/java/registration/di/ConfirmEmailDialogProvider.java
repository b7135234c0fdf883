/*
 * Static provider that gets a GalriRio for a ConfirmEmailActivity from ConfirmEmailDialogModule
 * and throws if the module returns null.
 */
package registration.di;

import at.ixvalor.android.registration.ui.activity.ConfirmEmailActivity;

import app.galririo.GalriRio;

import dagger.internal.Preconditions;

public final class ConfirmEmailDialogProvider {

  public static GalriRio provideGalriRio(ConfirmEmailActivity activity) {
    return Preconditions.checkNotNullFromProvides(
        ConfirmEmailDialogModule.INSTANCE.provideGalriRio(activity));
  }
}
