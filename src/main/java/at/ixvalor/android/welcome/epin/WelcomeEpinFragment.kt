/*
 * Binds a card-and-amount layout to WelcomeEpinViewModel on a welcome screen. User input from the
 * binding's callbacks goes to the view model. Its uiState is rendered and its events become
 * navigation or alerts. Bank and country picks from the search screens come back through the
 * current back stack entry's SavedStateHandle and are passed to the view model. Continuing to the
 * order opens MainActivity through a deep link at the pin shop start route, and sign-up opens
 * RegistrationActivity.
 */
package at.ixvalor.android.welcome.epin

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavDeepLinkBuilder
import androidx.navigation.fragment.findNavController
import at.ixvalor.android.LayoutResources
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.core.common.extensions.navigate
import at.ixvalor.android.core.common.extensions.navigateUp
import at.ixvalor.android.core.ui.components.dialogs.bottomsheet.BottomSheetAlerter
import app.ui.binding.CardAmountBinding
import at.ixvalor.android.feature.pinshop.PinShopNavigation
import at.ixvalor.android.feature.pinshop.order.PinShopOrderFragment
import at.ixvalor.android.feature.pinshop.search.ItemUiModel
import at.ixvalor.android.feature.pinshop.search.ItemsSearchFragment
import at.ixvalor.android.feature.pinshop.search.SearchType
import at.ixvalor.android.main.MainActivity
import at.ixvalor.android.main.MainNavigation
import at.ixvalor.android.registrationV2.RegistrationActivity
import at.ixvalor.android.welcome.WelcomeActionTracker
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import app.res.ids.AttrIds
import app.helpers.ActivityUtils
import theme.getThemeColor
import androidx.navigation.ui.NavigationUI.setupWithNavController
import java.math.BigDecimal
import javax.inject.Inject

/**
 * The generated Hilt base class performs field injection, and the layout id is handed to its
 * constructor.
 */
internal class WelcomeEpinFragment :
    Hilt_WelcomeEpinFragment(
        LayoutResources.fragment_welcome_epin,
    ) {

    @Inject
    lateinit var welcomeScreenGoogleAnalyticsTracker: WelcomeActionTracker

    @Inject
    lateinit var bottomSheetAlerter: BottomSheetAlerter

    private val viewModel: WelcomeEpinViewModel by viewModels()

    /**
     * Lazy so the lookup waits until the fragment is attached to a nav host; NONE is enough
     * because it is only read from lifecycle callbacks on the main thread.
     */
    private val navController by lazy(LazyThreadSafetyMode.NONE) { findNavController() }

    private val binding: CardAmountBinding by FragmentViewBindingDelegate(
        CardAmountBinding::class.java,
        this,
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ActivityUtils.disableScreenshots(requireActivity())
        // This changes the activity window itself, so the colour stays after this fragment leaves
        // unless another screen resets it.
        requireActivity().window.statusBarColor = binding.root.getThemeColor(AttrIds.statusBarColor)

        // The toolbar title and up button follow the current destination of this controller.
        setupWithNavController(binding.toolbar, navController)

        // Registered with viewLifecycleOwner, so the callback is removed when this fragment's view
        // is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // When navigateUp() finds nothing to pop, the callback disables itself and passes this
            // back press on to the activity's default handling. While navigation keeps
            // succeeding, it stays enabled.
            if (!navigateUp()) {
                isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }

        // The bank result is observed as LiveData and never cleared here, so an observer on a
        // recreated view gets the last stored bank again.
        findNavController().currentBackStackEntry
            ?.savedStateHandle
            ?.getLiveData<ItemUiModel>("RESULT_BANK")
            ?.observe(viewLifecycleOwner) { bankModel ->
                viewModel.onBankSelected(bankModel)
            }

        with(binding) {
            // Only startRegistration is handled in the fragment; every other callback goes
            // straight to the view model.
            init(
                savedInstanceState = savedInstanceState,
                onPaymentMethodSelected = viewModel::onPaymentMethodSelected,
                onAmountChanged = viewModel::onFaceValueChanged,
                onCountryClicked = viewModel::onCountryClicked,
                startRegistration = ::navigateToRegistration,
                startMyDashboard = viewModel::onLoginClicked,
                onEditBankClicked = viewModel::onEditBankClicked,
            )
        }

        val uiBinding = binding
        // repeatOnLifecycle cancels collection on STOP and restarts it on START, so no rendering
        // happens while the screen is not visible.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect {
                    uiBinding.render(it)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each event is turned into a navigation call or an alert; the handlers below are
                // used only from here.
                viewModel.events.collect { event ->
                    binding.handleEvents(
                        event = event,
                        onLoginRedirect = ::navigateToPinShopOrder,
                        onBanksSearch = ::navigateToBanksSearch,
                        onSelectAmountMessage = this@WelcomeEpinFragment::showPaymentMethodAlert,
                        onCountrySearch = ::navigateToCountriesSearch,
                    )
                }
            }
        }

        // The !! throws if there is no current back stack entry when the view is created.
        findNavController().currentBackStackEntry!!.run {
            val key = SearchType.Country.resultKey
            // The flow starts at null, and filterNotNull hides both that start value and the reset
            // made after each delivery.
            savedStateHandle.getStateFlow<ItemUiModel?>(key, null)
                .filterNotNull()
                .also { countryResults ->
                    viewLifecycleOwner.lifecycleScope.launch {
                        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                            countryResults.collect { country ->
                                // Consume the result so it is delivered only once
                                savedStateHandle[key] = null
                                viewModel.onCountrySelected(country)
                            }
                        }
                    }
                }
        }
    }

    private fun navigateToBanksSearch(
        paymentMethodKey: String,
        amount: BigDecimal,
        currency: String,
        countryId: String,
        selectedBankId: String?,
    ) {
        // With no bank chosen yet, selectedBankId is null and setOfNotNull gives an empty set; a
        // bank id "b1" gives setOf("b1") so the search can mark it.
        val navDirections = ItemsSearchFragmentDirections.actionBanksSearch(
            ItemsSearchFragment.Args(
                type = SearchType.BankWelcome(
                    paymentMethodKey = paymentMethodKey,
                    amount = amount,
                    currency = currency,
                    country = countryId,
                ),
                selectedIds = setOfNotNull(selectedBankId),
            ),
        )
        navigate(navDirections)
    }

    private fun navigateToCountriesSearch(selectedCountryId: String?) {
        val navDirections = ItemsSearchFragmentDirections.actionCountriesSearch(
            ItemsSearchFragment.Args(SearchType.Country, selectedIds = setOfNotNull(selectedCountryId)),
        )
        navigate(navDirections)
    }

    private fun navigateToPinShopOrder(
        amount: BigDecimal?,
        paymentKey: String?,
        countryId: String?,
        bankId: String?,
    ) {
        // A fresh MainActivity graph is built because the destination lives in another activity,
        // not in this fragment's graph.
        val navGraph = MainNavigation.createNavGraph(requireContext(), findNavController())
        // The order fragment reads its arguments under "key_order_status"; all four values may be
        // null and are passed unchanged.
        val args = Bundle().apply {
            putParcelable(
                "key_order_status",
                PinShopOrderFragment.Args(
                    amount = amount,
                    paymentOptionKey = paymentKey,
                    bankId = bankId,
                    countryId = countryId,
                ),
            )
        }
        // send() fires the pending intent at once, which starts MainActivity at the pin shop start
        // route; this fragment's activity is left as it is.
        NavDeepLinkBuilder(requireContext())
            .setGraph(navGraph)
            .setDestination(PinShopNavigation.startRoute.fullRoute)
            .setArguments(args)
            .setComponentName(MainActivity::class.java)
            .createPendingIntent()
            .send()
    }

    private fun navigateToRegistration() {
        // The sign-up click is tracked before the registration activity starts.
        welcomeScreenGoogleAnalyticsTracker.onSignUpEpinClicked()
        val intent = RegistrationActivity.createIntent(requireActivity())
        startActivity(intent)
    }
}
