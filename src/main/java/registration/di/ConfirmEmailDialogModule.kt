package registration.di

import app.galririo.GalriRio
import app.galririo.obtainGalriRio
import app.helpers.BundleMap
import at.ixvalor.android.registration.ui.activity.ConfirmEmailActivity

/**
 * What the e-mail confirmation screen keeps: the result cache retained across configuration changes,
 * and the launch extras (customer number, confirmation code) its presenter reads.
 */
object ConfirmEmailDialogModule {
    fun provideGalriRio(activity: ConfirmEmailActivity): GalriRio = activity.obtainGalriRio()

    fun provideBundleMap(activity: ConfirmEmailActivity): BundleMap = BundleMap(activity.extras, null)
}
