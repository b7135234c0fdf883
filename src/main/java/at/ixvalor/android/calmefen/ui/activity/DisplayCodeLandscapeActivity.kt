/*
 * Shows one code full screen, with the layout chosen from the format passed in the start intent.
 * createIntent packs the code, the format name and a secure flag as extras. readIntentExtras runs
 * first, so visualizations is set before super.onCreate, and inflateBinding picks its layout from
 * it. onCreate then blocks screenshots if asked, hands the code to the layout's code view and
 * wires the toolbar back button. If the code or format is missing, the activity finishes at once.
 */
package at.ixvalor.android.calmefen.ui.activity

import android.content.Intent
import android.view.View
import at.ixvalor.android.ViewIds
import at.ixvalor.android.core.common.extensions.setDebouncedNavigationClickListener
import at.ixvalor.android.calmefen.model.BarcodeVisualizations
import app.calmefen.inject.CalmeFenCodeView
import app.ui.base.BaseBindingActivity
import androidx.viewbinding.ViewBinding
import app.ui.binding.BarcodeBinding
import app.ui.binding.BarcodeScreenBinding
import app.ui.binding.BarcodeViewBinding
import app.ui.binding.QrCodeViewBinding
import app.helpers.ActivityUtils

/**
 * Displays the code to be scanned in a [CalmeFenCodeView].
 *
 * @see DisplayCodeLandscapeActivity.createIntent
 */
internal class DisplayCodeLandscapeActivity : BaseBindingActivity<ViewBinding>() {

    private var code: String? = null
    private var visualizations: BarcodeVisualizations? = null

    private var secureFlag: Boolean = false

    lateinit var calmeFenBarcodeView: CalmeFenCodeView

    /**
     * Reads the code data out of the intent extras
     */
    private fun readIntentExtras() = intent?.let {
        if (it.hasExtra(KEY_EXTRA_CODE_TO_BE_SCANNED)) {
            code = it.getStringExtra(KEY_EXTRA_CODE_TO_BE_SCANNED)
            // The format extra must be present and be the exact name of a BarcodeVisualizations
            // constant, such as "QR"; otherwise this line throws. It is read only when the code
            // extra exists.
            visualizations = BarcodeVisualizations.valueOf(it.getStringExtra(KEY_EXTRA_CODE_FORMAT)!!)
            secureFlag = it.getBooleanExtra(KEY_SET_SECURE_FLAG, false)
        }
    }

    /**
     * The else branch also covers a null format, which falls back to BarcodeViewBinding.
     */
    override fun inflateBinding(inflater: android.view.LayoutInflater): ViewBinding = when(visualizations) {
        BarcodeVisualizations.CODE128 -> BarcodeBinding.inflate(inflater)
        BarcodeVisualizations.QR -> QrCodeViewBinding.inflate(inflater)
        BarcodeVisualizations.EAN13 -> BarcodeViewBinding.inflate(inflater)
        BarcodeVisualizations.GS1_128 -> BarcodeScreenBinding.inflate(inflater)
        else -> BarcodeViewBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        readIntentExtras()
        super.onCreate(savedInstanceState)
        if(secureFlag) {
            ActivityUtils.disableScreenshots(this)
        }
        // Both values must be non-null to show anything; for example, an intent without the code
        // extra leaves both null and goes to finish().
        this.code.let { codeToBeScanned -> if (visualizations != null && codeToBeScanned != null) {
            // The layout's barcodeView must be a CalmeFenCodeView, or this cast throws.
            calmeFenBarcodeView = findViewById<View>(ViewIds.codeView) as CalmeFenCodeView
            calmeFenBarcodeView.showCode(codeToBeScanned)
            val toolbar = findViewById<androidx.appcompat.widget.Toolbar>(ViewIds.toolbar)
            // The toolbar's navigation button acts like the system back button, with repeated taps
            // debounced.
            toolbar!!.setDebouncedNavigationClickListener { onBackPressed() }
        } else {
            finish()
        }}
    }

    companion object IntentFactory {
        /**
         * The keys are private, so createIntent is the only shown way to build extras this
         * activity can read.
         */
        private const val KEY_EXTRA_CODE_TO_BE_SCANNED = "key_extra_code_to_be_scanned"
        private const val KEY_EXTRA_CODE_FORMAT = "key_extra_code_format"
        private const val KEY_SET_SECURE_FLAG = "key_set_secure_flag"
        /**
         * Builds the Intent needed to start this Activity
         */
        fun createIntent(context: android.content.Context, codeToBeScanned: String,
                         format: String, setSecureFlag: Boolean) = Intent(context,
                DisplayCodeLandscapeActivity::class.java).apply {
            putExtra(KEY_EXTRA_CODE_TO_BE_SCANNED, codeToBeScanned)
            putExtra(KEY_SET_SECURE_FLAG, setSecureFlag)
            // format should be a BarcodeVisualizations constant name, matching the valueOf lookup
            // in readIntentExtras.
            putExtra(KEY_EXTRA_CODE_FORMAT, format)
        }
    }
}
