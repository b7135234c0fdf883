/*
 * Lets the user pick an item from a search list and hands the pick back to the previous navigation
 * destination. The pick is written to that destination's SavedStateHandle under the key given by
 * Args.type.resultKey. Args is read lazily from the "key_args" argument, and the view state from
 * the view model is rendered while the view is at least STARTED. The back arrow, item taps and the
 * system back button each write a result before leaving: the tapped item, or null for both back
 * paths.
 */
package at.ixvalor.android.feature.pinshop.search

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.addCallback
import androidx.annotation.Keep
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.feature.pinshop.R
import viewbinding.pinshop.SearchBinding
import androidx.navigation.ui.NavigationUI
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kotlin.LazyThreadSafetyMode

class ItemsSearchFragment : ItemsSearchFragmentBase(R.layout.fragment_items_search) {

    /**
     * Navigation arguments, stored as a Parcelable under "key_args"; type supplies the result key
     * used on return.
     */
    @Parcelize
    @Serializable
    @Keep
    data class Args(
        val type      : SearchType,
        val selectedIds: Set<String>
    ): Parcelable

    companion object

    // ————————————————————————————————————————————————————————————————————————
    // Components ————————————————————————————————————————————————————————————
    // ————————————————————————————————————————————————————————————————————————

    private val navController: NavController
        by lazy(LazyThreadSafetyMode.NONE) { (findNavController()) }

    /**
     * The fragment must be created with an Args under "key_args": a missing bundle, a missing key
     * or a value of another type reaches the !! below and throws on first access.
     */
    private val args: Args
       by lazy {
           val bundle = arguments
           val parcelable: Args? = if (bundle != null) {
               // The typed getParcelable(String, Class) overload exists only from API 33 on
               if (Build.VERSION.SDK_INT >= 33) {
                   bundle.getParcelable("key_args", Args::class.java)
               } else {
                   @Suppress("DEPRECATION")
                   bundle.getParcelable<Parcelable>("key_args") as? Args
               }
           } else {
               null
           }
           parcelable!!
       }

    private val viewModel: ItemsSearchViewModel
       by viewModels()

    private val binding: SearchBinding
       by FragmentViewBindingDelegate(SearchBinding::class.java, this)

    // ————————————————————————————————————————————————————————————————————————
    // Back Navigation ———————————————————————————————————————————————————————
    // ————————————————————————————————————————————————————————————————————————

    private fun onBackNavigationClick() {
        val key = args.type.resultKey
        // Writing null under the key lets the previous destination tell a dismissal apart from a
        // pick.
        setBackStackResult(key, null)
        navController.navigateUp()
    }

    private fun onItemClicked(selectedItem: ItemUiModel) {
        val key = args.type.resultKey
        setBackStackResult(key, selectedItem)
        navController.navigateUp()
    }

    private fun setBackStackResult(key: String, result: ItemUiModel?) {
        // With no previous back stack entry the safe calls skip the write and no result is
        // delivered.
        navController.previousBackStackEntry?.savedStateHandle?.set(key, result)
    }

    // ————————————————————————————————————————————————————————————————————————
    // Lifecycle —————————————————————————————————————————————————————————————
    // ————————————————————————————————————————————————————————————————————————

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        NavigationUI.setupWithNavController(binding.toolbar, navController)

        binding.setupViews(
            ::onBackNavigationClick,
            ::onItemClicked,
            viewModel::applyFilter
        )

        // Captured into locals so the coroutine below keeps using these same references.
        val stateFlow = viewModel.state
        val viewBinding = binding
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return, so updates reach the view
            // only while it is visible.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                stateFlow.collect {
                    viewBinding.updateViewState(it)
                }
            }
        }

        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            // Disabled first so the onBackPressed call below goes to the next handler instead of
            // re-entering this callback.
            isEnabled = false

            setBackStackResult(
                key    = args.type.resultKey,
                result = null
            )
            requireActivity().onBackPressed()
        }
    }

}
