/*
 * Shows the top-up feedback screen and drives it from a view model built with the status code,
 * point-of-sale name and point-of-sale id taken from the host activity's intent. Button and rating
 * actions on the binding are forwarded to the view model, or close the activity directly. Two
 * separate collectors read the view model's state while the view is at least started: one renders
 * it, the other finishes the activity once a state reports it is finished.
 */
package at.ixvalor.android.calmefen.ui.activity.feedback

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import at.ixvalor.android.R
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import dagger.hilt.android.lifecycle.withCreationCallback
import databinding.FragmentDirectloadTopUpFeedbackBinding
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch

internal class CalmeFenTopUpFeedbackFragment :
    CalmeFenFeedbackHiltFragment(R.layout.fragment_calmefen_top_up_feedback) {
    private val binding: FragmentDirectloadTopUpFeedbackBinding by FragmentViewBindingDelegate(
        FragmentDirectloadTopUpFeedbackBinding::class.java,
        this
    )
    /**
     * Hilt's creation callback hands the factory the args at creation time; getStringExtra yields
     * null for any missing extra, so each arg may be null.
     */
    private val viewModel: CalmeFenTopUpFeedbackViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<CalmeFenTopUpFeedbackViewModel.ViewModelFactory> { factory ->
                val intent = requireActivity().intent
                factory.create(
                    CalmeFenTopUpFeedbackViewModel.CalmeFenTopUpFeedbackViewModelArgs(
                        intent.getStringExtra("statusCode"),
                        intent.getStringExtra("posName"),
                        intent.getStringExtra("posId"),
                    )
                )
            }
        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireActivity().intent.extras

        binding.bindActions(
            onSubmitRatingClicked = viewModel::sendFeedback,
            onCloseActionClicked = requireActivity()::finish,
            onFeedbackSelected = viewModel::updateRating,
        )

        val renderedStates = viewModel.stateFlow
        val renderBinding = binding
        val renderOwner = viewLifecycleOwner
        // repeatOnLifecycle stops collecting when the view drops below STARTED and restarts on
        // return, so rendering only runs while the view is visible.
        renderOwner.lifecycleScope.launch(EmptyCoroutineContext) {
            renderOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                renderedStates.collect { viewState ->
                    renderBinding.render(viewState)
                }
            }
        }

        val dispatchedStates = viewModel.stateFlow
        val dispatchOwner = viewLifecycleOwner
        // Kept apart from rendering so finishing does not wait on a render call.
        dispatchOwner.lifecycleScope.launch(EmptyCoroutineContext) {
            dispatchOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                dispatchedStates.collect { viewState ->
                    dispatchViewState(viewState)
                }
            }
        }
    }

    private fun dispatchViewState(
        viewState: CalmeFenTopUpFeedbackViewModel.ViewState
    ) {
        // Runs for every collected state with isFinished set, including one re-collected after a
        // restart.
        if (viewState.isFinished)
            requireActivity().finish()
    }

    companion object
}
