/*
 * Renders codes through the two CalmeFen views under Robolectric and checks the shown text and
 * bitmap. The barcode view gets its encoder and formatter from a Host context that also acts as
 * the activity subcomponent builder and fills the fields straight from the ActivityModule. The QR
 * view is created in a plain themed app context without that host and still gets its encoder.
 */
package at.ixvalor.android.calmefen

import android.content.Context
import android.content.ContextWrapper
import android.graphics.drawable.BitmapDrawable
import android.view.ContextThemeWrapper
import android.widget.ImageView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.di.ActivitySubcomponentBuilder
import app.factory.ActivityModule
import app.factory.ActivitySubcomponent
import at.ixvalor.android.ApplicationComponent
import at.ixvalor.android.R
import at.ixvalor.android.ViewIds
import at.ixvalor.android.calmefen.ui.component.CalmeFenBarcodeView
import at.ixvalor.android.calmefen.ui.component.CalmeFenQrCodeView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The barcode view finds its injector through the context, renders the code and shows the grouped number; the QR code
 * view, in a plain context of the app, gets its encoder from the app's DI graph.
 */
@RunWith(RobolectricTestRunner::class)
class CalmeFenBarcodeViewTest {

    /**
     * The view looks for its injector through the context, and this wrapper is what it finds
     * there. The application-component inject is left empty because only the two view injections
     * matter here.
     */
    private class Host(base: Context) : ContextWrapper(base), ActivitySubcomponentBuilder {
        override fun inject(instance: ApplicationComponent) {}

        override fun build(module: ActivityModule): ActivitySubcomponent = object : ActivitySubcomponent {
            override fun inject(view: CalmeFenBarcodeView) {
                view.encoder = module.provideEncoder()
                view.formatter = module.provideCodeFormatter()
            }

            override fun inject(view: CalmeFenQrCodeView) {
                view.encoder = module.provideEncoder()
            }
        }
    }

    @Test
    fun showCode_rendersEan13AndGroupedNumber() {
        // The theme wrapper sits inside Host, so style attributes resolve while the builder
        // interface stays on the outermost context.
        val context = Host(ContextThemeWrapper(ApplicationProvider.getApplicationContext<Context>(), R.style.AppTheme))
        val view = CalmeFenBarcodeView(context)

        view.showCode("4006381333931")

        // Thirteen digits are grouped in fours from the left, which leaves a single digit at the
        // end: 4006 3813 3393 1.
        assertEquals("4006 3813 3393 1", view.findViewById<TextView>(ViewIds.item_label)!!.text.toString())
        assertNotNull((view.findViewById<ImageView>(ViewIds.item_icon)!!.drawable as BitmapDrawable).bitmap)
    }

    @Test
    fun qrCodeView_inTheAppsContext_rendersASquareCode() {
        val view = CalmeFenQrCodeView(ContextThemeWrapper(ApplicationProvider.getApplicationContext<Context>(), R.style.AppTheme))

        view.showCode("0123456789ABCDEF")

        val bitmap = (view.binding.image.drawable as BitmapDrawable).bitmap
        // Only the square shape of the bitmap is checked, not the encoded content.
        assertEquals(bitmap.width, bitmap.height)
    }
}
