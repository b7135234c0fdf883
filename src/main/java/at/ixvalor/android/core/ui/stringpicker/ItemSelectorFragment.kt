/*
 * Shows a picker screen whose config comes as a parcelable in the fragment arguments and is passed
 * to the view model, whose emitted states are rendered into the binding. A picked item goes back
 * to the caller as a fragment result under the config's request key, then the screen navigates up.
 * States are collected only while the view is at least STARTED.
 */
package at.ixvalor.android.core.ui.stringpicker

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.core.common.extensions.navigateUp
import at.ixvalor.android.core.ui.R
import app.binding2.ListToolbarBinding
import kotlinx.coroutines.launch

class ItemSelectorFragment :
    BaseItemSelectorFragment(R.layout.fragment_item_selector) {

    private val binding by FragmentViewBindingDelegate<ListToolbarBinding>(ListToolbarBinding::class.java, this)
    private val viewModel: ItemSelectorViewModel by viewModels()
    /**
     * Resolved on first access, in onViewCreated. It throws if arguments are missing or
     * "SCREEN_CONFIG" holds nothing or another type.
     */
    private val uiModel: ItemSelectorConfigUiModel
            by lazy {
                arguments?.let {
                    // The class-typed overload exists only from API 33, so older versions cast the
                    // untyped result.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.getParcelable(
                            "SCREEN_CONFIG",
                            ItemSelectorConfigUiModel::class.java
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        it.getParcelable<Parcelable>("SCREEN_CONFIG") as? ItemSelectorConfigUiModel
                    }
                } ?: throw IllegalArgumentException("Provide ItemSelectorConfigUiModel")
            }


    companion object

    private fun renderState(
        it: ItemSelectorViewModel.ViewState,
    ) = binding.render(it)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.init { pickedItem: SelectorItemUiModel ->
            // Pass the picked item back to the caller
            setFragmentResult(uiModel.requestKey, bundleOf("SELECTED_ITEM" to pickedItem))
            // The result is set first so it is already stored when this screen leaves.
            navigateUp()
        }

        val stateFlow = viewModel.state
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            // Collection stops at STOPPED and restarts at STARTED, so rendering never runs while
            // the view is stopped.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                stateFlow.collect { renderState(it) }
            }
        }

        viewModel.updateConfig(uiModel)
    }
}
