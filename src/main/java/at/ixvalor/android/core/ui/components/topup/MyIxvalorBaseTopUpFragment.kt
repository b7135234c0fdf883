/*
 * Base screen for topping up an account: subclasses supply the title, the ViewModel and the
 * success action, and this class wires the shared layout's amount input and top-up button to that
 * ViewModel. After the view is created, it collects three ViewModel flows while the view lifecycle
 * is at least STARTED: initial state, form state and one-off events. Each emission is bound to the
 * layout or handled as an event. Error events are shown through bottomSheetAlerter, which must be
 * assigned before any error arrives.
 */
package at.ixvalor.android.core.ui.components.topup

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.common.navigation.ToolbarFragment
import at.ixvalor.android.core.ui.components.dialogs.bottomsheet.BottomSheetAlerter
import app.binding2.DetailBinding
import kotlinx.coroutines.launch
import res.CardContentLayouts

abstract class MyIxvalorBaseTopUpFragment : ToolbarFragment(CardContentLayouts.fragmentMyIxvalorBaseTopup) {

    /**
     * Nothing here assigns it, so it must be set before handleEvent receives a TopUpError, or
     * reading it throws UninitializedPropertyAccessException.
     */
    lateinit var bottomSheetAlerter: BottomSheetAlerter

    protected abstract fun getTitleResource(): TextResource

    protected val binding: DetailBinding by FragmentViewBindingDelegate(
        DetailBinding::class.java,
        this
    )

    /** Must return the ViewModel instance. */
    abstract fun getViewModel(): MyIxvalorBaseTopUpViewModel

    /** Called when the success event is received. */
    abstract fun onFinishRequested()

    private val enabled: Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The callbacks point at the ViewModel returned at this moment, and closing the error
        // screen goes back through the activity.
        binding.setupTopUpScreen(
            onAmountChanged = getViewModel()::onAmountChanged,
            onTopUpClicked = getViewModel()::onTopUpClicked,
            onErrorScreenClosedButtonClicked = ::navigateBack,
            targetAccountTitle = getTitleResource()
        )

        // Flows, binding and owner are taken once here and reused on every restart of the collection.
        val initialData = getViewModel().initialData
        val stateBinding = binding
        val stateOwner = viewLifecycleOwner
        stateOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels the collection when the view drops below STARTED and
            // starts it again on return, so no state is bound to a stopped view.
            stateOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                initialData.collect { stateBinding.bindTopUpState(it) }
            }
        }

        val formData = getViewModel().formDataFlow
        val formBinding = binding
        val formOwner = viewLifecycleOwner
        formOwner.lifecycleScope.launch {
            formOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                formData.collect { formBinding.bindFormState(it) }
            }
        }

        val events = getViewModel().events
        val eventOwner = viewLifecycleOwner
        eventOwner.lifecycleScope.launch {
            eventOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                events.collect { handleEvent(it) }
            }
        }
    }

    /**
     * A success hands control to the subclass through onFinishRequested.
     */
    private fun handleEvent(event: MyIxvalorBaseTopUpViewModel.TopUpEvent) {
        when (event) {
            is MyIxvalorBaseTopUpViewModel.TopUpEvent.TopUpError ->
                bottomSheetAlerter.showThrowableError(event.error)
            is MyIxvalorBaseTopUpViewModel.TopUpEvent.TopUpSuccess ->
                onFinishRequested()
        }
    }

    private fun navigateBack() {
        // When the fragment has no activity, this call does nothing.
        activity?.onBackPressed()
    }
}
