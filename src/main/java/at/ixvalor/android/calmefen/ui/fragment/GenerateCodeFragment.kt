/*
 * Lets the user pick an amount from a grid of FaceValueAdapter items, with an AmountPresenter
 * injected in onAttach. The presenter is attached in onViewCreated, asked to refresh on every
 * resume and detached in onDestroy. It also serves as the adapter's listener, so item taps go
 * straight to it. The presenter calls back into the PaymentMethodsView methods to fill the list,
 * toggle the loading overlay and show error sheets. onRefresh reports to the host through
 * GenerateCodeCallbacks.
 */
package at.ixvalor.android.calmefen.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import at.ixvalor.android.LayoutResources
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.core.common.extensions.setDebouncedNavigationClickListener
import at.ixvalor.android.core.ui.components.dialogs.bottomsheet.BottomSheetAlerter
import at.ixvalor.android.calmefen.ui.component.GridAutofitLayoutManager
import app.playservices.BaseLoginFragment
import dagger.android.support.AndroidSupportInjection
import app.calmefen.PaymentMethodsView
import app.ui.binding.RecyclerScreenBinding
import app.ui.face.FaceValueAdapter
import app.model.request.RequestInfo
import presenter.AmountPresenter

/**
 * Fragment (view) responsible for showing the amount selection screen.
 */
public class GenerateCodeFragment : BaseLoginFragment(LayoutResources.RECYCLER_SCREEN), PaymentMethodsView {

    private val binding: RecyclerScreenBinding by FragmentViewBindingDelegate(
        RecyclerScreenBinding::class.java,
        this,
    )

    /**
     * Set by AndroidSupportInjection in onAttach; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var generateCodePresenter: AmountPresenter

    /**
     * Exists only between setupList and onDestroyView.
     */
    private var adapter: FaceValueAdapter? = null

    /** Host-activity callbacks, set in [onAttach], cleared in [onDetach]. */
    private var callbacks: GenerateCodeCallbacks? = null

    public interface GenerateCodeCallbacks {
        public fun onGenerateCodeClosed()
    }

    lateinit var bottomSheetAlerter: BottomSheetAlerter

    /**
     * Creates [FaceValueAdapter] and sets it to RecyclerView.
     */
    private fun setupList() {
        // The presenter becomes the adapter's listener, so item selections reach it without
        // passing through this fragment.
        adapter = FaceValueAdapter(requireActivity())
            .also {
                it.listener = generateCodePresenter
                binding.recyclerView.adapter = it
            }
        binding.toolbar.setDebouncedNavigationClickListener { activity?.onBackPressed() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is attached before setupList runs, so the adapter is still null at that
        // point.
        generateCodePresenter.attach(this)
        setupList()
    }

    override fun showLoading() {
        binding.loadingOverlay.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.loadingOverlay.visibility = View.GONE
    }

    override fun showPaymentMethods(selectFaceValueModels: List<RequestInfo>) {
        binding.recyclerView.visibility = View.VISIBLE

        // Throws while adapter is null, that is, before setupList or after onDestroyView.
        adapter!!.setItems(selectFaceValueModels)
        // A new GridAutofitLayoutManager is created and set on every call.
        binding.recyclerView.layoutManager = GridAutofitLayoutManager(requireActivity(), 90)
    }

    override fun showError(error: Throwable) {
        bottomSheetAlerter.showThrowableError(error)
    }

    public fun showErrorCode(error: Int) {
        // Shows the integer as a status-code error sheet; showCount routes its count here as well.
        bottomSheetAlerter.showStatusCodeError(error)
    }

    /**
     * Clears [adapter] when the view is destroyed.
     */
    override fun onDestroyView() {
        // Releases the adapter with the view; a later showPaymentMethods call throws.
        adapter = null
        super.onDestroyView()
    }

    /**
     * Detaches the presenter.
     */
    override fun onDestroy() {
        generateCodePresenter.detach()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume with the argument false.
        generateCodePresenter.refresh(false)
    }

    /**
     * Requires the implementing host activity to implement the [GenerateCodeCallbacks] interface.
     */
    override fun onAttach(context: Context) {
        // The host activity's injector sets the presenter and the alerter.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)

        try {
            callbacks = context as GenerateCodeCallbacks
        } catch (e: ClassCastException) {
            // A host that does not implement GenerateCodeCallbacks fails here with a message
            // naming the context.
            throw ClassCastException("$context must implement GenerateCodeFragmentCallbacks")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates the same RECYCLER_SCREEN layout that is passed to the base class, without
        // attaching it to the container.
        return inflater.inflate(LayoutResources.RECYCLER_SCREEN, container, false)
    }

    override fun onRefresh() {
        // Does nothing when called while detached.
        callbacks?.onGenerateCodeClosed()
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared after super.onDetach, so it is still set while the superclass detaches.
        callbacks = null
    }

    override fun showCount(count: Int) {
        showErrorCode(count)
    }

    companion object {
        /** Creates a new instance of [GenerateCodeFragment]. */
        @JvmStatic
        public fun newInstance(): Fragment {
            return GenerateCodeFragment()
        }
    }
}
