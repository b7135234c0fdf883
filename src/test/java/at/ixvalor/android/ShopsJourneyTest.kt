package at.ixvalor.android

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.TextView
import at.ixvalor.android.login.LoginActivity
import at.ixvalor.android.main.MainActivity
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Anna, who used the app on this device before, logs in from the launcher against the backend stand-in and uses the
 * Mastercard tab (order, activation, PIN) and the PIN shop of the Shop tab; a payment link opened before she logs in is
 * paid after a PIN top-up; jonas logs in to pay a payment link through the strong-authentication setup step.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ShopsJourneyTest.ReturningDevice::class)
class ShopsJourneyTest {

    /** The device as a user who logged in before left it: user name and country stored when the app starts. */
    class ReturningDevice : AndroidApplication() {
        override fun onCreate() {
            getSharedPreferences("d", MODE_PRIVATE).edit().putString("key_user_name", "anna").putString("key_country_code", "AT").commit()
            super.onCreate()
        }
    }

    companion object {
        @JvmField @ClassRule val standIn = StandIn(flags = true)
    }

    /** Launcher, the dashboard, which asks the known user to log in: password, data consent, no biometrics. */
    private fun logIn() {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        val loginRequest = shadowOf(main).nextStartedActivityForResult
        submitLogin(main, loginRequest.intent, Robolectric.buildActivity(LoginActivity::class.java, loginRequest.intent).setup().get())
    }

    @Test
    fun cardIsOrderedActivatedAndItsPinRequestedFromTheDashboard() {
        logIn()
        openTab(R.id.mastercard, "Order card")
        tap("order panel") { text("Order card") }
        tap("order info") { text("The card costs 9.90 EUR per year.")?.let { id(R.id.btn_start_order_process) } }
        tap("terms") { id(R.id.marketing_switch) }
        tap("fee") { id(R.id.notifications_switch) }
        tap("order") { id(R.id.settings_action_button) }
        tap("ordered") { text("Your card is on its way")?.let { id(R.id.btn_confirm) } }

        // the card arrives: its last digits activate it
        val card = standIn.backend.section("mastercard", "anna").getAsJsonObject("card")
        openTab(R.id.mastercard, "Activate card")
        tap("activate panel") { text("Activate card") }
        type(R.id.title_input, card.get("lastDigits").asString)
        tap("activate") { id(R.id.submit_button) }
        // the PIN goes by SMS to her phone number, which the screen shows
        runUntil("request PIN") { (id(R.id.tv_phone_number) as? TextView)?.text.toString() == "+43 6641234567" }
        tap("send PIN") { id(R.id.btn_request_pin) }

        shows("Your card is activated")
        assertEquals("ACTIVE", card.get("status").asString)
    }

    @Test
    fun pinShopOrderOfTheSecondFaceValueChosenReachesItsResult() {
        val wallet = standIn.backend.section("wallet", "anna")
        val before = wallet.get("balance_for_payment").asBigDecimal
        logIn()
        openTab(R.id.shop, "PIN shop")
        tap("PIN shop card") { text("PIN shop") }
        tap("10 EUR") { text("10 EUR") }
        tap("50 EUR") { text("50 EUR") }
        assertEquals("50.00", (id(R.id.amount_field) as TextView).text.toString())
        (id(R.id.terms_check_box) as CompoundButton).isChecked = true
        tap("continue") { id(R.id.submit_button) }
        payOnTheProvidersPage()

        // auto top-up is on for anna: the PIN's value goes into her balance
        shows("Top-up successful")
        assertEquals(before.add(50.toBigDecimal()).compareTo(wallet.get("balance_for_payment").asBigDecimal), 0)
    }

    @Test
    fun pinShopOrderPaidFromTheChosenBankReachesItsResult() {
        logIn()
        openTab(R.id.shop, "PIN shop")
        tap("PIN shop card") { text("PIN shop") }
        tap("25 EUR") { text("25 EUR") }
        // eps needs a bank: the search opens, and back from it the order page keeps the method and the bank
        touch("eps") { text("eps Online-Überweisung") }
        tap("bank") { text("Raiffeisen") }
        (id(R.id.terms_check_box) as CompoundButton).isChecked = true
        tap("continue") { id(R.id.submit_button) }
        payOnTheProvidersPage()

        shows("Top-up successful")
        val order = standIn.backend.section("shop", "anna").getAsJsonArray("orders").last().asJsonObject
        assertEquals("eps", order.get("paymentMethodKey").asString)
        assertEquals("AT-RAIFFEISEN", order.get("bankId").asString)
        // the other tests' order page starts from anna's seeded last order (by card)
        standIn.backend.section("shop", "anna").getAsJsonArray("orders").remove(order)
    }

    @Test
    fun paymentLinkOpenedBeforeAnyLoginIsToppedUpWithAPinAndPaid() {
        // anna's 20 EUR are short of the 24.90 EUR the link's payment asks
        val wallet = standIn.backend.section("wallet", "anna").apply { addProperty("balance_for_payment", 20) }
        // the log-in within the payment stores the session's token, but sets no customer
        logInToPayTheLink("BOOKS-1010-7", "anna", "Vienna-2025")
        tap("consent") { id(R.id.left_button) }
        tap("no biometrics") { id(R.id.btn_skip) }
        tap("pay") { text("Pay now") }
        tap("top up") { text("Top up with PIN") }
        type(R.id.input_field, "0000111122223333")
        tap("top up now") { id(R.id.secondary_button) }
        tap("topped up") { text("Top-up successful")?.let { text("Continue") } }
        tap("pay") { text("Pay now") }

        shows("Payment successful")
        assertEquals(0, "45.10".toBigDecimal().compareTo(wallet.get("balance_for_payment").asBigDecimal))
    }

    @Test
    fun paymentLinkLogInThroughTheStrongAuthenticationSetupStepComesBackToPay() {
        standIn.backend.section("wallet", "jonas").addProperty("balance_for_payment", 10)
        logInToPayTheLink("BERLIN-KIOSK-88", "jonas", "Berlin-2025")
        // jonas is offered the strong-authentication setup, a step of the payment's own graph
        tap("setup not now") { text("Secure your login")?.let { id(R.id.primary_button) } }
        tap("consent") { id(R.id.left_button) }
        tap("no biometrics") { id(R.id.btn_skip) }
        tap("pay") { text("Pay now") }

        shows("Payment successful")
        val payment = standIn.backend.section("scan", "payments").getAsJsonObject("BERLIN-KIOSK-88")
        assertEquals("jonas", payment.get("paidBy").asString)
    }

    /** Opens the payment link of [reference], accepts its terms and logs in through the form within the payment. */
    private fun logInToPayTheLink(reference: String, userName: String, password: String) {
        StartApp.launch(StartApp.intentFor("https://pay.vendor.example/qr?$reference"))
        tap("terms") { id(R.id.toggle) }
        tap("continue") { id(R.id.button) }
        tap("log in to pay") { id(R.id.action_button) }
        type(R.id.user_name, userName)
        type(R.id.password, password)
        tap("log in") { id(R.id.submit) }
    }

    /** The payment provider's page: opening it pays; it sends the browser back to the app's return URL. */
    private fun payOnTheProvidersPage() {
        runUntil("payment page") { find { it is WebView } != null }
        val web = find { it is WebView } as WebView
        val page = URL(shadowOf(web).lastLoadedUrl).readText()
        val back = Uri.parse(Regex("url=([^\"]+)\"").find(page)!!.groupValues[1])
        val request = object : WebResourceRequest {
            override fun getUrl() = back
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, request))
    }
}
