/*
 * Inflates its own binding, wires a share action and renders the view model's state using the
 * encoder. A tap on share first records a tracker event and then shares the bitmap handed over by
 * the click handler, in the view lifecycle scope. The binding field is non-null only between
 * onCreateView and onDestroyView, and is cleared there so the fragment does not hold on to a
 * destroyed view hierarchy.
 */
package at.ixvalor.android.feature.iban.share

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.iban.binding.ButtonCardStatusBinding
import at.ixvalor.android.core.common.encoder.Encoder
import kotlinx.coroutines.launch

/**
 * Bottom sheet that shows the IBAN account details as a QR code and shares it as an image.
 */
class ShareQrCodeBottomSheetDialogFragment : ShareQrCodeBottomSheetHiltBase() {

    /**
     * Both lateinit fields must be set before onViewCreated uses them, or reading them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var encoder: Encoder

    lateinit var tracker: ShareQrCodeTracker

    private val viewModel: ShareQrCodeViewModel by viewModels()

    private var binding: ButtonCardStatusBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ButtonCardStatusBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onCreateView has always set binding before this runs, so the assertion holds. The local
        // copy keeps the lambdas below from re-reading the nullable field.
        val viewBinding = binding!!
        viewBinding.bindShareClick { bitmap ->
            tracker.trackShare()
            bitmap.shareBitmapMedia(viewLifecycleOwner.lifecycleScope, requireContext())
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { viewBinding.bindState(it, encoder) }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
