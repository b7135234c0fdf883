/*
 * Draws a text code as a barcode image with the formatted code in a label beneath, both in a
 * theme-resolved colour. Construction reads the barcode type, text appearance and label padding
 * from XML attributes, inflates the layout, and then injects an Encoder and CodeFormatter from a
 * component built for that type. The attributes must therefore be read before injection. showCode
 * stores the code and draws it at the current width, and onSizeChanged redraws the stored code
 * whenever the width changes.
 */
package at.ixvalor.android.calmefen.ui.component

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.StyleRes
import at.ixvalor.android.ContentTrilogyAttrs
import at.ixvalor.android.core.common.encoder.Encoder
import app.calmefen.inject.CalmeFenCodeView
import colors.resolveColor
import app.di.ActivitySubcomponentBuilder
import app.ui.binding.IconTextItemBinding
import formatting.CodeFormatter
import injection.ComponentFinder
import javax.inject.Inject
import logging.Logger2
import app.factory.ActivityModule
import theme.AttrIds
import app.res.ids.DimenIds

/**
 * View to present barcodes in all [Type] formats (i.e. EAN13, CODE_128 and GS1 128).
 * The view itself is a [LinearLayout] with a [ImageView] on top and a [TextView] below holding the human readable number.
 * The human readable number is rendered separately from the encoded image.
 */
class CalmeFenBarcodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : LinearLayout(context, attrs, defStyle), CalmeFenCodeView {

    private lateinit var binding: IconTextItemBinding

    @Inject
    lateinit var encoder: Encoder

    @Inject
    lateinit var formatter: CodeFormatter
    /**
     * Set only in readAttributes from the XML integer. An unknown value makes Type.fromValue throw
     * during construction.
     */
    private lateinit var type: Type

    @StyleRes
    private var styleResId: Int? = null
    /**
     * Top padding of the label in pixels. It defaults to DimenIds.barcodeTextPadding when the
     * attribute is absent.
     */
    private var topPadding: Int = 0

    /**
     * Holds the code last passed to showCode so that onSizeChanged can redraw it at a new width.
     * It is null until the first showCode call.
     */
    private var lastCode: String? = null

    /**
     * Declared above the init block, so it is resolved before setupView applies it to the label.
     */
    @ColorInt
    private val textColor: Int = resolveColor(this, AttrIds.barcodeColor)

    /**
     * In the layout-editor preview nothing is read, inflated or injected, so the lateinit fields
     * stay unset.
     */
    init {
        if (!this.isInEditMode) {
            setupView(attrs)
        }
    }

    private fun readAttributes(attrs: AttributeSet?) {
        val attributes = context.obtainStyledAttributes(attrs, ContentTrilogyAttrs.barcodeView)
        type = Type.fromValue(attributes.getInt(ContentTrilogyAttrs.barcodeTypeAttr, Type.EAN13.value))
        // A value of -1 marks a missing appearance. In that case styleResId stays null and the
        // label keeps its layout style.
        val appearanceId = attributes.getResourceId(ContentTrilogyAttrs.textAppearanceAttr, -1)
        topPadding =
            attributes.getDimensionPixelSize(
                ContentTrilogyAttrs.topPaddingAttr,
                resources.getDimensionPixelSize(DimenIds.barcodeTextPadding),
            )
        // All values are copied out before recycle, because the TypedArray must not be used
        // afterwards.
        attributes.recycle()

        if (appearanceId != -1) {
            styleResId = appearanceId
        }
    }

    private fun setupView(attrs: AttributeSet?) {
        readAttributes(attrs)

        orientation = VERTICAL

        binding = IconTextItemBinding.inflate(LayoutInflater.from(context), this)
        // Must run after readAttributes, because the component is built with ActivityModule(type).
        injectDependencies()

        styleResId?.let {
            // setTextAppearance(int) exists from API 23; older versions need the overload that
            // takes a Context.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                binding.label.setTextAppearance(it)
            } else {
                binding.label.setTextAppearance(context, it)
            }
        }

        binding.label.setTextColor(textColor)
        binding.label.setPadding(0, topPadding, 0, 0)
    }

    private fun injectDependencies() {
        ComponentFinder
            .find(context, ActivitySubcomponentBuilder::class.java)
            .build(ActivityModule(type))
            .inject(this)
    }

    private fun renderCode(code: String, width: Int) {
        // calculate how big the output bitmap should be
        // excluding the view's left and right padding
        val w: Int = width - paddingLeft - paddingRight
        // The height is 30% of the usable width. A width of 1080 px with 20 px padding on each
        // side gives w = 1040 and h = 312.0, so the bitmap is 1040 x 312.
        val h = w * 0.3

        try {
            // render encoded image
            val bitmap = encoder.encode(code, w, h.toInt(), textColor, 0)
            // display generated code image in respective view
            binding.icon.setImageBitmap(bitmap)
            // use CodeFormatter implementation provided by dependency injection to determine formatted code output
            binding.label.text = formatter.format(code)
        } catch (e: Encoder.EncoderException) {
            Logger2.log(e)
        }
    }

    override fun showCode(codeToBeScanned: String) {
        lastCode = codeToBeScanned
        // Before the first measure pass measuredWidth is 0, so the screen width is used instead.
        // onSizeChanged redraws the stored code once the real width is known.
        renderCode(codeToBeScanned, if (measuredWidth != 0) measuredWidth else resources.displayMetrics.widthPixels)
    }

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        lastCode?.let {
            // Redraws only when the width actually changes to a positive value. Height-only
            // changes keep the current bitmap.
            if (width != oldWidth && width > 0) {
                renderCode(it, width)
            }
        }
    }

    companion object;

    enum class Type(val value: Int) {
        EAN13(0),
        CODE128(1),
        GS1_128(2),
        ;

        companion object {
            /**
             * Searches every constant in turn. For example, 1 yields CODE128, while 3 matches none
             * and throws IllegalArgumentException.
             */
            fun fromValue(value: Int): Type {
                for (enum in values()) {
                    if (enum.value == value) {
                        return enum
                    }
                }
                throw IllegalArgumentException()
            }
        }
    }
}
