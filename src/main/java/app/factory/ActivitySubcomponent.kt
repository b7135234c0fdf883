package app.factory

import at.ixvalor.android.calmefen.ui.component.CalmeFenBarcodeView
import at.ixvalor.android.calmefen.ui.component.CalmeFenQrCodeView

/**
 * Activity-scoped injector of the code views.
 */
interface ActivitySubcomponent {
    fun inject(view: CalmeFenBarcodeView)

    fun inject(view: CalmeFenQrCodeView)
}
