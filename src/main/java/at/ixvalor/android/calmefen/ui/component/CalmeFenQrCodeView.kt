/*
 * Draws each code passed to showCode as a square black-on-white bitmap. It inflates a single-image
 * layout and injects an Encoder from the activity component. The bitmap size is taken from the
 * screen width, and the view never redraws on a size change.
 */
package at.ixvalor.android.calmefen.ui.component

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import at.ixvalor.android.core.common.encoder.Encoder
import app.calmefen.inject.CalmeFenCodeView
import app.di.ActivitySubcomponentBuilder
import app.ui.binding.ImageItemBinding
import injection.ComponentFinder
import javax.inject.Inject
import logging.Logger2
import app.factory.ActivityModule
import app.res.ids.DimenIds

class CalmeFenQrCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), CalmeFenCodeView {

    lateinit var binding: ImageItemBinding

    @Inject
    lateinit var encoder: Encoder

    init {
        if (!this.isInEditMode) {
            initView()
        }
    }

    private fun initView() {
        orientation = VERTICAL

        binding = ImageItemBinding.inflate(LayoutInflater.from(context), this)
        injectDependencies()
    }

    private fun injectDependencies() {
        // Built without a type argument, unlike the barcode view, which passes its Type.
        ComponentFinder.find(context, ActivitySubcomponentBuilder::class.java)
            .build(ActivityModule())
            .inject(this)
    }

    override fun showCode(codeToBeScanned: String) {
        try {
            // The side length is half the screen width minus two margins. A 1080 px screen with a
            // 16 px margin gives 540 - 32 = 508 px, whatever the view's own measured size.
            val width = resources.displayMetrics.widthPixels / 2 - resources.getDimensionPixelSize(DimenIds.qrCodeMargin) * 2
            val bitmap = encoder.encode(
                codeToBeScanned,
                width,
                width,
                Color.BLACK,
                Color.WHITE
            )
            binding.image.setImageBitmap(bitmap)
        } catch (e: Encoder.EncoderException) {
            Logger2.log(e)
        }
    }
}
