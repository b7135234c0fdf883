/*
 * Runs the welcome screen. Each toolbar item, card and button is wired to a handler that first
 * reports the click to a tracker and then starts an activity, a nav action or the login launcher.
 * setupUi runs from onViewCreated, once per created view. onResume re-reads the feature flags and
 * the headline every time the screen comes back. A successful login returns through loginLauncher,
 * which opens MainActivity with the first-login flag taken from the result.
 */
package at.ixvalor.android.welcome

import app.text.Alerter
import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import at.ixvalor.android.NavGraphProvider
import at.ixvalor.android.R
import at.ixvalor.android.content.ui.activity.InformationActivity
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.core.common.extensions.navigate
import at.ixvalor.android.core.common.extensions.setDebouncedClickListener
import at.ixvalor.android.core.common.extensions.setDebouncedMenuItemClickListener
import at.ixvalor.android.core.common.util.WindowInsetsHelper
import at.ixvalor.android.databinding.FragmentWelcomeBinding
import at.ixvalor.android.feedback.FeedbackChooser
import at.ixvalor.android.login.LoginActivity
import at.ixvalor.android.login.LoginResponse
import at.ixvalor.android.main.MainActivity
import at.ixvalor.android.registrationV2.RegistrationActivity
import at.ixvalor.android.storelocator.ui.activity.StoreLocatorActivity
import com.google.android.material.color.MaterialColors
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import strings.R as StringsR
import theme.R as ThemeR
import resources.StringResourceUtil

@AndroidEntryPoint
class WelcomeFragment :
    WelcomeFragmentBase(
        R.layout.fragment_welcome,
    ) {
    @Inject
    lateinit var featureDecisions: FeatureDecisions

    @Inject
    lateinit var welcomeScreenTracker: WelcomeActionListener

    @Inject
    lateinit var analytics: Alerter

    @Inject
    lateinit var feedbackManager: FeedbackChooser

    @Inject
    lateinit var stringResourceUtil: StringResourceUtil

    @Inject
    lateinit var welcomeScreenGoogleAnalyticsTracker: WelcomeActionTracker

    /**
     * The delegate creates the binding from the fragment's view, so binding is only usable between
     * onViewCreated and view destruction.
     */
    private val binding by FragmentViewBindingDelegate(FragmentWelcomeBinding::class.java, this)

    private fun openMainActivity(isFirstLogin: Boolean) {
        startActivity(MainActivity.createFirstLoginIntent(requireActivity(), isFirstLogin))
    }

    private fun setupUi() {
        with(binding) {
            WindowInsetsHelper.setImmersiveMode(contentLayout)
            WindowInsetsHelper.applyMarginInsets(tbMain, false, true, false, false)
            // Both bars take the colorSystemBars theme attribute, resolved against the root view's
            // context.
            requireActivity().window.statusBarColor = MaterialColors.getColor(root, ThemeR.attr.colorSystemBars)
            requireActivity().window.navigationBarColor = MaterialColors.getColor(root, ThemeR.attr.colorSystemBars)
            tbMain.setDebouncedMenuItemClickListener {
                // Returns true only for action_info, which marks the click as handled. Every other
                // item returns false and is left to other handlers.
                return@setDebouncedMenuItemClickListener if (it.itemId == R.id.action_info) {
                    openInformation()
                    true
                } else {
                    false
                }
            }
            cvStoreLocator.setDebouncedClickListener(0L) { openStoreLocator() }
            cvCheckBalance.setDebouncedClickListener(0L) { openTopUp() }
            cvPscOnline.setDebouncedClickListener(0L) { openEpin() }
            btnRegister.setDebouncedClickListener(0L) { openRegistration() }
            btnAccount.setDebouncedClickListener(0L) { openLogin() }
            // The lambda navigates to the global feedback graph. FeedbackChooser decides whether
            // and when it runs.
            feedbackManager.chooseFeedback(requireActivity()) {
                findNavController().navigate(NavGraphProvider.actionGlobalFeedbackNavGraph())
            }
        }
    }

    private fun openInformation() {
        welcomeScreenTracker.onInfoClicked()
        startActivity(InformationActivity.createIntent(requireActivity()))
    }

    private fun openLogin() {
        welcomeScreenTracker.onLoginClicked()
        // The login result comes back asynchronously through loginLauncher, not from this call.
        loginLauncher.launch(LoginActivity.createIntent(requireActivity()))
    }

    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the fragment is started.
     */
    private val loginLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) {
            // Any result other than RESULT_OK, such as the user backing out, leaves the welcome
            // screen as it is. On success the LoginResponse extra supplies isFirstLogin.
            if (it.resultCode == Activity.RESULT_OK) {
                openMainActivity(
                    (it.data?.getSerializableExtra("key_extra_login_result") as LoginResponse).isFirstLogin,
                )
            }
        }

    private fun openRegistration() {
        welcomeScreenTracker.onRegisterClicked()
        startActivity(RegistrationActivity.createIntent(requireActivity()))
    }

    private fun openStoreLocator() {
        welcomeScreenTracker.onStoreLocatorClicked()
        startActivity(
            StoreLocatorActivity.createIntentWithPosition(
                requireActivity(),
                0,
            ),
        )
    }

    private fun openEpin() {
        // Buy-online clicks go straight to the injected WelcomeActionTracker instead of going
        // through welcomeScreenTracker.
        welcomeScreenGoogleAnalyticsTracker.onBuyOnlineClicked()
        navigate(WelcomeNavigation.actionWelcomeEpin())
    }

    private fun openTopUp() {
        welcomeScreenTracker.onCheckBalanceClicked()
        navigate(WelcomeNavigation.actionWelcomeToTopup())
    }

    private fun updatePscOnlineVisibility() {
        // FeatureDecisions reads its flags on every access. For example, with EPIN_ENABLED on but
        // both MYPINS_ENABLED and PINVENTORY_ENABLED off, this is false and the card is hidden.
        val isVisible = featureDecisions.isEpinEnabled
        binding.cvPscOnline.isVisible = isVisible
    }

    private fun updateMyPinsVisibility() {
        val isVisible = featureDecisions.isMyPinsOrPinventoryEnabled
        binding.group.isVisible = isVisible
    }

    /**
     * Visibility is recomputed on each resume, so flag changes made while another screen was on
     * top show up when the user returns.
     */
    override fun onResume() {
        super.onResume()
        updateMyPinsVisibility()
        updatePscOnlineVisibility()
        binding.label2.text = stringResourceUtil.getString(StringsR.string.welcome_headline)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupUi()
    }
}
