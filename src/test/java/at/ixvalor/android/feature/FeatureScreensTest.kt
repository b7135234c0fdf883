/*
 * Each test opens MainActivity with a user name and a country stored in preferences. It navigates
 * through a GlobalNavigator built on the NavHostFragment's primary child fragment, then logs a
 * CustomerInfo into the activity's session. It takes the host's last fragment, polls until the
 * expected text is among its visible TextViews, and returns the fragment's class and texts so the
 * test can check which screen opened.
 */
package at.ixvalor.android.feature

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import at.ixvalor.android.R
import at.ixvalor.android.core.common.login.CustomerInfo
import at.ixvalor.android.core.common.model.MobilePhoneNumber
import at.ixvalor.android.core.common.session.Customer
import at.ixvalor.android.feature.iban.moneytransfer.start.MoneyTransferStartFragment
import at.ixvalor.android.feature.iban.subscriptionplan.ChooseSubscriptionPlanFragment
import at.ixvalor.android.feature.iban.topup.IbanTopUpFragment
import at.ixvalor.android.main.MainActivity
import at.ixvalor.android.mypaysafecard.addmoney.MyIxvalorAddMoneyFragment
import at.ixvalor.android.navigation.GlobalNavigator
import featureflags.FeatureFlag
import featureflags.FeatureFlagClient
import java.time.Duration
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Each feature screen opens from MainActivity as the app's navigator opens it, injected by the graph, for a logged-in user. */
@RunWith(RobolectricTestRunner::class)
class FeatureScreensTest {

    /**
     * Returns null for every variable and false for every flag, so navigation follows the paths
     * taken when no feature flag is on.
     */
    private val noFlags = object : FeatureFlagClient {
        override fun <T : Any> getFeatureVariable(flag: FeatureFlag<T>): T? = null
        override fun isFeatureEnabled(flag: FeatureFlag<*>) = false
        override fun trackEvent(eventName: String, flag: FeatureFlag<*>) {}
    }

    /** Opens MainActivity for a known user (asked for feedback already), navigates, logs in; returns the screen's class and texts once [key] shows. */
    private fun open(key: String, navigate: GlobalNavigator.() -> Unit): Pair<Class<*>, List<String>> {
        // commit writes synchronously, so these values are stored before MainActivity is built.
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("d", Context.MODE_PRIVATE).edit()
            .putString("key_user_name", "anna").putString("key_country_code", "AT").putBoolean("key_feedback_chooser_shown", true).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.main_nav) as NavHostFragment
        // Navigates from the fragment currently shown in the host, before the session has a
        // customer.
        GlobalNavigator(host.childFragmentManager.primaryNavigationFragment!!, noFlags).navigate()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        activity.session.login(CustomerInfo("anna", "Anna", "Berg", Date(0), 7, "AT", MobilePhoneNumber("+43", "1"), emptyMap(), false,
            null, "key", "1", Customer.LockReason.EDD, emptyMap(), false, false, true, "A"))
        // The last fragment added to the host is taken as the opened screen.
        val screen = host.childFragmentManager.fragments.last()
        // data loaded off the main thread reaches the screen within a few seconds
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
            if (key in texts(screen.requireView())) break
            Thread.sleep(100)
        }
        return screen.javaClass to texts(screen.requireView())
    }

    private fun texts(view: View): List<String> = when {
        // Hidden subtrees contribute nothing, so only texts in visible views are compared.
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun ibanMoneyTransferOpensOnTheSendMoneyForm() {
        val (screen, texts) = open("Send money") { navigateToIbanMoneyTransfer() }
        assertEquals(MoneyTransferStartFragment::class.java, screen)
        // The collected texts serve as the failure message, so a missing key shows what the screen
        // held instead.
        assertTrue(texts.toString(), "Send money" in texts)
    }

    @Test
    fun ibanTopUpListsTheBankTransferOption() {
        val (screen, texts) = open("Bank transfer") { navigateToIbanTopUp() }
        assertEquals(IbanTopUpFragment::class.java, screen)
        assertTrue(texts.toString(), "Bank transfer" in texts)
    }

    @Test
    fun ibanOrderStartsWithThePlanChoice() {
        val (screen, texts) = open("Choose your plan") { navigateToIbanOrder() }
        assertEquals(ChooseSubscriptionPlanFragment::class.java, screen)
        assertTrue(texts.toString(), "Choose your plan" in texts)
    }

    @Test
    fun addMoneyShowsThePinTopUpCard() {
        val (screen, texts) = open("Check balance") { navigateToMyIxvalorAddMoney() }
        assertEquals(MyIxvalorAddMoneyFragment::class.java, screen)
        assertTrue(texts.toString(), "Check balance" in texts)
    }
}
