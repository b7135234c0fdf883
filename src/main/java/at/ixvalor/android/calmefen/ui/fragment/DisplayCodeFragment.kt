/*
 * Shows a direct-load code in a view inflated from a ViewStub, driven by a CalmefenPresenter that
 * is injected in onAttach, attached in onViewCreated, stopped in onDestroyView and detached in
 * onDestroy. The presenter calls back into the CalmeFenView methods to bind the code, toggle its
 * visibility, show loading and open bottom-sheet alerts, and the fragment forwards clicks,
 * activity results and saved state back to it. While the fragment is resumed, a local broadcast
 * receiver passes "payload" bundles to the presenter, and a CountDownTimer calls onViewStarted
 * when the code expires. The codeVisible flag, written by setCodeVisible and read by
 * onCreateOptionsMenu, decides whether the toolbar copy item shows. The stub's layout must be
 * chosen before codeView is first read, because that read inflates it.
 */
package at.ixvalor.android.calmefen.ui.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import at.ixvalor.android.LayoutResources
import at.ixvalor.android.MenuResources
import at.ixvalor.android.ViewIds
import at.ixvalor.android.common.ui.component.RefreshView
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.core.common.extensions.setDebouncedClickListener
import at.ixvalor.android.core.common.extensions.setDebouncedNavigationClickListener
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.ui.components.dialogs.bottomsheet.BottomSheetAlerter
import at.ixvalor.android.calmefen.model.AmountCodeModel
import at.ixvalor.android.calmefen.model.BarcodeVisualizations
import at.ixvalor.android.calmefen.ui.activity.DisplayCodeLandscapeActivity
import app.calmefen.inject.CalmeFenCodeView
import at.ixvalor.android.storelocator.ui.activity.StoreLocatorActivity
import app.playservices.BaseLoginFragment
import component.DirectLoadCodeView
import dagger.android.support.AndroidSupportInjection
import app.calmefen.CalmeFenView
import databinding.FragmentDisplayCodeDirectLoadBinding
import app.helpers.ActivityUtils
import logging.Logger
import presenter.CalmefenPresenter
import app.resources2.ResourceIds

/**
 * Fragment (view) that displays the direct-load code.
 */
public class DisplayCodeFragment : BaseLoginFragment(LayoutResources.CARD_DETAILS_FRAGMENT), CalmeFenView {

    private val binding: FragmentDisplayCodeDirectLoadBinding by FragmentViewBindingDelegate(
        FragmentDisplayCodeDirectLoadBinding::class.java,
        this,
    )

    /**
     * Registered in onResume and unregistered in onPause, so payload broadcasts reach the
     * presenter only while the fragment is resumed.
     */
    private val payloadReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // getBundleExtra returns null when the intent has no "payload" extra, and that null is
            // passed on to handleResult unchanged.
            displayCodePresenter.handleResult(intent.getBundleExtra("payload"))
        }
    }

    /**
     * Set by AndroidSupportInjection in onAttach, so reading it before onAttach throws
     * UninitializedPropertyAccessException.
     */
    lateinit var displayCodePresenter: CalmefenPresenter

    lateinit var bottomSheetAlerter: BottomSheetAlerter

    /**
     * Holds at most one timer; startExpiryCountdown cancels the previous one first, so an earlier
     * expiry never fires after a rebind.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Written only through setCodeVisible and read when the options menu is rebuilt.
     */
    private var codeVisible = false

    /** Refresh button shown in the toolbar. Created in [setupRefreshView]. */
    private var refreshView: RefreshView? = null

    /** Host-activity callbacks, set in [onAttach], cleared in [onDetach]. */
    private var callbacks: DisplayCodeCallbacks? = null

    /** Host-activity callbacks of [DisplayCodeFragment]. */
    public interface DisplayCodeCallbacks {
        public fun onCodeAlreadyUsed()
    }

    /**
     * Returns the already inflated code view, or inflates the stub if it is not present yet.
     */
    private val codeView: View
        get() = requireView().findViewById(ViewIds.FORCE_CODE_VIEW)
            ?: try {
                // Reached only when no view with FORCE_CODE_VIEW exists yet; the layoutResource
                // set beforehand decides which layout is inflated. Once such a view exists, later
                // layoutResource changes do not affect what this getter returns.
                binding.stub.inflate()
            } catch (e: Exception) {
                // A failed inflation is logged and becomes null, and the trailing !! then throws a
                // NullPointerException in the caller.
                Logger.logException(e)
                null
            }!!

    /**
     * Assigns the code to be displayed on the [codeView] and sets its click listener. Also sets the
     * [AmountCodeModel.amountFormatted] as the subtitle text and the validity text. Sets the code as being visible and
     * starts the countdown using the [AmountCodeModel.expireTimeStamp].
     *
     * @param amountCodeModel the voucher model containing the code to be displayed and the amount of the voucher
     * @param codeView view that displays the code
     */
    private fun bindCodeView(amountCodeModel: AmountCodeModel, codeView: View) {
        (codeView as DirectLoadCodeView).setCode(amountCodeModel.codeToBeScanned)
        // Tapping the code goes to onScanClicked, the same action as the fullscreen text.
        codeView.setDebouncedClickListener {
            displayCodePresenter.onScanClicked()
        }
        binding.subtitleText.text = amountCodeModel.amountFormatted
        // The time is passed before the date, matching the argument order of code_valid_until;
        // showDetails uses the same order.
        binding.statusText.text = getString(
            ResourceIds.code_valid_until,
            amountCodeModel.validUntilTime,
            amountCodeModel.validUntilDate,
        )
        // Shows the copy item and rebuilds the menu each time a code is bound.
        setCodeVisible(true)
        // Restarts the expiry countdown on every bind, so a new code replaces the old deadline.
        startExpiryCountdown(amountCodeModel.expireTimeStamp)
    }

    private fun cancelTimer() {
        // Does nothing when no timer was started; the cancelled timer stays in the field.
        countDownTimer?.cancel()
    }

    private fun registerReceiver() {
        // Through LocalBroadcastManager, only in-process broadcasts with this action reach the
        // receiver.
        LocalBroadcastManager.getInstance(requireActivity())
            .registerReceiver(payloadReceiver, IntentFilter("direct_load_push_message_received_event"))
    }

    private fun setCodeVisible(visible: Boolean) {
        codeVisible = visible
        // Asks the activity to rebuild its options menu, so the copy item's visibility follows
        // codeVisible.
        requireActivity().invalidateOptionsMenu()
    }

    private fun setupRefreshView() {
        // Inflated without a parent but with the toolbar's context, so it takes the toolbar's
        // theme.
        refreshView = View.inflate(binding.tbMain.context, LayoutResources.TOOLBAR_REFRESH_VIEW, null) as RefreshView
        // Put on the toolbar's own menu item; onCreateOptionsMenu assigns the same view to the
        // options-menu item it inflates.
        binding.tbMain.menu.findItem(ViewIds.MENU_ITEM_COPY_ID).actionView = refreshView
        // The presenter's onSubmit and onReset start and stop this view's loading animation.
        refreshView?.setDebouncedClickListener { displayCodePresenter.onCodeCopied() }
    }

    private fun setupListeners() {
        binding.btnRenewCode.setDebouncedClickListener {
            displayCodePresenter.confirmAmount()
        }
        binding.tvAmountEdit.setDebouncedClickListener {
            // The amount-edit text calls onCancel.
            displayCodePresenter.onCancel()
        }
        binding.tvFullscreen.setDebouncedClickListener {
            displayCodePresenter.onScanClicked()
        }
        binding.tbMain.setDebouncedNavigationClickListener {
            activity?.onBackPressed()
        }
        binding.cvFindStore.setDebouncedClickListener {
            // Opens the store locator, passing 5000.0 as the radius together with the flag true.
            startActivity(
                StoreLocatorActivity.createIntentWithRadius(
                    requireActivity(),
                    5000.0,
                    true,
                ),
            )
        }
        // refreshView stays null until this runs, so a menu built earlier gets no action view.
        setupRefreshView()
    }

    /**
     * Starts the countdown for the validity of the voucher code using the timestamp. When the countdown ends the
     * presenter is notified.
     *
     * @param expireTimeStamp give the expire timestamp to know when to finish the countdown
     */
    private fun startExpiryCountdown(expireTimeStamp: Long) {
        cancelTimer()
        // Example: with the expiry at 1,000,060,000 ms and the current time 1,000,000,000 ms, the
        // countdown runs 60,000 ms. If the expiry has already passed, the value is zero or
        // negative and onFinish runs as soon as the timer starts.
        val remainingTimeForValidity: Long = expireTimeStamp - System.currentTimeMillis()
        countDownTimer = object : CountDownTimer(remainingTimeForValidity, 500) {
            // Ticks every 500 ms do nothing; only the finish matters.
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                // When the code expires, the presenter is told as if the view had just started.
                displayCodePresenter.onViewStarted()
            }
        }.start()
    }

    private fun unregisterReceiver() {
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(payloadReceiver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hands the presenter the bundle that onSaveInstanceState filled through saveState, before
        // the listeners are set.
        displayCodePresenter.attach(this, savedInstanceState)
        setupListeners()
    }

    override fun onFinish2() {
        // Shows the loading overlay, which onStart hides again.
        binding.loadingOverlay.visibility = View.VISIBLE
    }

    override fun showEmptyState() {
        // Blocks screenshots on the host activity.
        ActivityUtils.disableScreenshots(requireActivity())
    }

    override fun onStart() {
        // Both the fragment's start and ActionView's "loading done": the fragment must hear its start too.
        super.onStart()
        // The overlay is hidden on every start, whatever state it was left in.
        binding.loadingOverlay.visibility = View.GONE
    }

    override fun showAmountCode(amountCodeModel: AmountCodeModel) {
        // GS1_128 and QR have their own layouts and every other visualization uses the default
        // one; this must run before codeView is read.
        binding.stub.layoutResource = when (amountCodeModel.visualization) {
            BarcodeVisualizations.GS1_128 -> LayoutResources.DIRECT_LOAD_GS1_CODE_VIEW
            BarcodeVisualizations.QR -> LayoutResources.DIRECT_LOAD_QR_CODE_VIEW
            else -> LayoutResources.DIRECT_LOAD_CODE_VIEW
        }
        // Reading codeView here inflates the stub the first time.
        bindCodeView(amountCodeModel, codeView)
    }

    override fun showAmountCodeWithMessage(amountCodeModel: AmountCodeModel, codeToBeScanned: String) {
        binding.stub.layoutResource = LayoutResources.DIRECT_LOAD_TOP_MESSAGE_CODE_VIEW
        // In the top-message layout, the MESSAGE_CODE_VIEW child must be a CalmeFenCodeView, or
        // the cast throws; tapping it calls onPayClicked.
        codeView.findViewById<View>(ViewIds.MESSAGE_CODE_VIEW).apply {
            (this as CalmeFenCodeView).showCode(codeToBeScanned)
            setDebouncedClickListener {
                displayCodePresenter.onPayClicked()
            }
        }
        // The nested CODE_VIEW child is bound like a plain code view; !! throws if the layout
        // lacks it.
        bindCodeView(amountCodeModel, codeView.findViewById<View>(ViewIds.CODE_VIEW)!!)
    }

    override fun showMessage(statusCode: String) {
        // toInt throws NumberFormatException when statusCode is not a decimal integer.
        bottomSheetAlerter.showStatusCodeError(statusCode.toInt())
    }

    override fun showConfirmDialog(codeToBeScanned: String, format: String, setSecureFlag: Boolean) {
        // Opens the landscape activity directly, without showing a dialog.
        openLandscapeActivity(codeToBeScanned, format, setSecureFlag)
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only requestCode and resultCode reach the presenter; the data intent is not passed on.
        displayCodePresenter.onActivityResult(requestCode, resultCode)
    }

    override fun showSuccess() {
        // Uses the error sheet to show code_used; its primary button calls dismiss, which reports
        // onCodeAlreadyUsed to the host.
        bottomSheetAlerter.showError(
            TextResource.IdTextResource(ResourceIds.code_used),
            primaryButtonAction = { dismiss() },
        )
    }

    override fun onLoadError(e: Throwable) {
        bottomSheetAlerter.showThrowableError(e)
    }

    override fun onLoadFailed(e: Throwable) {
        bottomSheetAlerter.showThrowableError(e)
    }

    override fun showDetails(validUntilDate: String, validUntilTime: String) {
        bottomSheetAlerter.showSuccess(
            TextResource.IdTextResource.DEFAULT,
            TextResource.SimpleTextResource(
                getString(ResourceIds.successMessage, validUntilTime, validUntilDate),
            ),
            TextResource.IdTextResource(ResourceIds.continue_submit),
        )
    }

    override fun onReset() {
        // The safe call does nothing after onDestroyView has cleared refreshView.
        refreshView?.stopLoading()
    }

    override fun onSubmit() {
        refreshView?.startLoading()
    }

    override fun execute() {
        // Hides the code: the copy item disappears, the renew button shows and the validity text
        // hides. onContinue reverses all three.
        setCodeVisible(false)
        binding.btnRenewCode.visibility = View.VISIBLE
        binding.statusText.visibility = View.GONE
    }

    override fun onContinue() {
        setCodeVisible(true)
        binding.btnRenewCode.visibility = View.GONE
        binding.statusText.visibility = View.VISIBLE
    }

    override fun showCodeEntry() {
        // Leaves the screen by finishing the host activity.
        requireActivity().finish()
    }

    override fun onResume() {
        super.onResume()
        registerReceiver()
        // Refreshes on every resume; the expiry timer cancelled in onPause restarts only when a
        // code is bound again.
        displayCodePresenter.onRefresh(false)
    }

    override fun onPause() {
        unregisterReceiver()
        cancelTimer()
        super.onPause()
    }

    public fun openLandscapeActivity(codeToBeScanned: String, format: String, setSecureFlag: Boolean) {
        val intent = DisplayCodeLandscapeActivity.createIntent(
            requireActivity(),
            codeToBeScanned,
            format,
            setSecureFlag,
        )
        requireActivity().startActivity(intent)
    }

    override fun onDestroyView() {
        // Drops the view-bound refresh view so it does not outlive this view.
        refreshView = null
        // Stop the presenter when the view is dismissed
        if (isRemoving || !requireActivity().isChangingConfigurations) {
            displayCodePresenter.onStop()
        }
        super.onDestroyView()
    }

    override fun dismiss() {
        // !! throws if this runs after onDetach has cleared callbacks.
        callbacks!!.onCodeAlreadyUsed()
    }

    override fun onDestroy() {
        // Detach happens after the presenter was stopped in onDestroyView.
        displayCodePresenter.detach()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The presenter writes its state before the superclass saves its own.
        displayCodePresenter.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    /**
     * Requires the implementing host activity to implement the [DisplayCodeCallbacks] interface.
     */
    override fun onAttach(context: Context) {
        // The host activity's injector sets the presenter and the alerter.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)

        try {
            // A host that does not implement DisplayCodeCallbacks fails here with a message naming
            // the context.
            callbacks = context as DisplayCodeCallbacks
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement DisplayCodeCallbacks")
        }
    }

    override fun onDetach() {
        callbacks = null
        super.onDetach()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(MenuResources.DIRECT_LOAD_DISPLAY_CODE_MENU, menu)
        val menuItem = menu.findItem(ViewIds.MENU_ITEM_COPY_ID)
        // The menu inflated here is new, so refreshView is attached again; it is null before
        // setupRefreshView runs.
        menuItem.actionView = refreshView
        menuItem.isVisible = codeVisible
    }

    companion object {
        /** Creates a new instance of [DisplayCodeFragment]. */
        @JvmStatic
        public fun newInstance(): Fragment {
            return DisplayCodeFragment()
        }
    }
}
