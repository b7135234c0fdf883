/*
 * End-to-end tests that log in, open the Account tab, and drive the screens through the shared
 * step helpers. They then check what the screen shows and the figures the backend JSON holds
 * afterwards. Each balance assertion starts from 842.50 and follows from the amounts and fees that
 * test pays. The StandIn rule is created with flags = true.
 */
package at.ixvalor.android

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper.getMainLooper
import android.view.inputmethod.EditorInfo
import androidx.viewpager2.widget.ViewPager2
import android.widget.TextView
import at.ixvalor.android.main.MainActivity
import com.google.android.material.textfield.TextInputLayout
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Anna logs in from the launcher against the backend stand-in and uses her IBAN account on the Account tab; jonas orders one. */
@RunWith(RobolectricTestRunner::class)
class IbanJourneyTest {

    @get:Rule val standIn = StandIn(flags = true)
    /**
     * A getter, so each use fetches the section afresh and sees the backend's later writes.
     */
    private val anna get() = standIn.backend.section("iban", "anna")

    /** Launcher, welcome, the login form as anna, then the Account tab. */
    private fun logInToTheAccountTab(): MainActivity {
        val main = logIn()
        openTab(R.id.iban, "Send money")
        // 842.50 is the opening balance that the balance assertions below subtract from.
        shows("842.50")
        return main
    }

    /** The new recipient's IBAN, then 40.00 EUR for "Dinner" (after an amount over the maximum), paid on the summary. */
    private fun payGiulia(iban: String, overTheMaximumFirst: Boolean = false) {
        type(R.id.iban_input, iban)
        tap("next") { id(R.id.progress_button) }
        // 5000.01 is one cent over the 5000.00 maximum, so the form must refuse it before 40.00
        // replaces it.
        type(R.id.amount_input, if (overTheMaximumFirst) "5000.01" else "40.00") // the stand-in's SEPA maximum: 5000.00
        type(R.id.iban_input, "Dinner")
        if (overTheMaximumFirst) {
            shows("The amount exceeds your maximum transfer amount.")
            assertFalse(id(R.id.progress_button)!!.isEnabled)
            type(R.id.amount_input, "40.00")
        }
        tap("next") { id(R.id.progress_button) }
        // 40.50 is the 40.00 amount plus the 0.50 fee. That full figure is what leaves the
        // balance.
        shows("40.50 EUR")
        tap("pay") { id(R.id.progress_button) }
    }

    @Test
    fun sepaToANewRecipientRefusesABadIbanThenSendsAndLowersTheBalance() {
        val main = logInToTheAccountTab()
        tap("send money") { text("Send money") }
        tap("new recipient") { text("New recipient") }
        type(R.id.holder_name_input, "Giulia Bianchi")
        type(R.id.iban_input, "AT12 3456")
        pause()
        // A truncated IBAN must keep the next button disabled.
        assertFalse(id(R.id.progress_button)!!.isEnabled)

        payGiulia("IT61X0542811101000000123456", overTheMaximumFirst = true) // check digits 61 instead of 60
        shows("The recipient's IBAN is not valid. Please check it.")
        // The refused payment leaves 842.50 untouched.
        assertEquals(842.5, anna.get("balance").asDouble, 0.0)
        tap("back to the summary") { id(R.id.btn_confirm) }
        repeat(2) { main.onBackPressedDispatcher.onBackPressed(); pause() }

        payGiulia("IT60X0542811101000000123456")
        shows("You sent 40.00 EUR to Giulia Bianchi.")
        // 842.50 − 40.50 = 802.00.
        assertEquals(802.0, anna.get("balance").asDouble, 0.0)
    }

    @Test
    fun topUpFromTheEWalletPaidWithPayAndDoneTogetherIsChargedOnce() {
        logInToTheAccountTab()
        tap("add money") { id(R.id.dashboard_button_one) }
        tap("e-wallet") { text("My balance") }
        type(R.id.amount_input, "20.00")
        // The pay button must be enabled before the double submission below.
        runUntil("pay") { id(R.id.pay_button)?.isEnabled == true }
        pause()
        // Pay is clicked and the keyboard's done action is fired before the looper runs, so both
        // submissions are queued together. The balance may then rise only once: 842.50 + 20.00 =
        // 862.50.
        id(R.id.pay_button)!!.performClick()
        (id(R.id.amount_input) as TextView).onEditorAction(EditorInfo.IME_ACTION_DONE) // before the screen shows the tap
        shows("Top-up successful")
        pause()
        assertEquals(862.5, anna.get("balance").asDouble, 0.0)
        // The wallet side is checked too, so a second charge on either side fails the test.
        assertEquals(105.1, standIn.backend.section("wallet", "anna").get("balance_for_payment").asDouble, 0.0)
    }

    @Test
    fun transactionDetailsShowItsDataAndTheStatementPdfIsHandedOn() {
        val main = logInToTheAccountTab()
        tap("transaction") { text("Lukas Maier") }
        listOf("-300.00 EUR", "Rent share", "DE89 3704 0044 0532 0130 00", "COBADEFFXXX", "Outgoing transfer", "tx-anna-3").forEach { shows(it) }

        // Clears earlier starts, so the next started activity is the statement's share intent.
        shadowOf(main).clearNextStartedActivities()
        tap("statement") { text("Download statement") }
        runUntil("share sheet") { shadowOf(main).peekNextStartedActivity() != null }
        // The started intent wraps the ACTION_SEND intent in EXTRA_INTENT, and the PDF URI sits in
        // the inner intent's EXTRA_STREAM.
        val send = shadowOf(main).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val pdf = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("application/pdf", send.type)
        // Only the authority and path prefix are compared here. The file itself is checked by
        // reading its contents below.
        assertEquals("content://at.ixvalor.android.authorities.fileprovider/pdf_docs", pdf.toString().substringBeforeLast("/"))
        // the provider's "pdf_docs" is the cache's pdfDocs folder: the statement the stand-in sent is there
        assertEquals("%PDF-", File(main.cacheDir, "pdfDocs/" + pdf.lastPathSegment).readText().take(5))
    }

    @Test
    fun repeatOfAnOutgoingTransferOpensTheTransferToItsRecipientAndIsPaidOnce() {
        val main = logInToTheAccountTab()
        tap("transaction") { text("Lukas Maier") }
        tap("menu") { id(R.id.action_transaction_menu) }
        tap("repeat") { text("Repeat") }
        type(R.id.iban_input, "Rent share")
        tap("next") { id(R.id.progress_button) }
        // The summary is recognised by the recipient name in its label, which the repeat copies
        // from the original transaction.
        runUntil("summary") { (id(R.id.label_text15) as? TextView)?.text.toString() == "Lukas Maier" }
        listOf("DE89 3704 0044 0532 0130 00", "300.50 EUR").forEach { shows(it) }
        tap("pay") { id(R.id.progress_button) }
        tap("done") { text("Done") }
        shows("Download statement") // back on the transaction it repeats, not on the summary of the one just sent
        main.onBackPressedDispatcher.onBackPressed()
        shows("Send money")
        // The repeated 300.00 transfer costs 300.50 with the fee, so 842.50 − 300.50 = 542.00.
        assertEquals(542.0, anna.get("balance").asDouble, 0.0)
    }

    @Test
    fun replyToAnIncomingTransferOpensTheTransferWithItsAmount() {
        logInToTheAccountTab()
        tap("incoming transfer") { text("Salary") }
        tap("menu") { id(R.id.action_transaction_menu) }
        tap("reply") { text("Reply") }
        // The reply carries the incoming amount, shown with a thousands separator.
        shows("1,200.00")
        shows("Fee: 0.50 EUR")
    }

    @Test
    fun uploadQrCodeAsksForAPermissionTheAppDeclaresThenOpensTheGallery() {
        val main = logInToTheAccountTab()
        tap("send money") { text("Send money") }
        tap("new recipient") { text("New recipient") }
        tap("upload QR code") { text("Upload QR code") }
        val request = shadowOf(main).nextStartedActivity
        val asked = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!.toList()
        val declared = main.packageManager.getPackageInfo(main.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!
        // If any requested permission is missing from the manifest, the failure message lists
        // every permission that was asked for.
        assertTrue("$asked declared", declared.toList().containsAll(asked)) // a device refuses an undeclared one
        host.HostPermissionDialog.allow(main, request)
        // Once the permission is granted, the next start is the gallery pick.
        assertEquals(Intent.ACTION_PICK, shadowOf(main).nextStartedActivity.action)
    }

    @Test
    fun ibanOrderLinkOpensThePlanChoice() {
        logIn()
        // The link is launched only after logIn has finished.
        StartApp.launch(StartApp.intentFor("vendorapp://ibanorder"))
        shows("Choose your plan")
    }

    @Test
    fun lostPhysicalAndVirtualCardsTerminateScreensNameTheirCase() {
        val main = logInToTheAccountTab()
        tap("debit cards") { text("Debit cards") }
        tap("report a problem") { id(R.id.card_three) }
        tap("lost") { text("My card was lost") }
        listOf("Lost card", "Report your card as lost").forEach { shows(it) }
        repeat(2) { main.onBackPressedDispatcher.onBackPressed(); pause() }
        (id(R.id.pager) as ViewPager2).run { // the user swipes to the virtual card
            beginFakeDrag()
            // Six drags, each a tenth of the width to the left with a 16 ms frame between them,
            // move the pager 60% of a page toward the next card.
            repeat(6) { shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16)); fakeDragBy(-width / 10f) }
            endFakeDrag()
        }
        tap("report a problem") { id(R.id.card_four) }
        listOf("Lost virtual card", "Report your virtual card as lost").forEach { shows(it) }
    }

    @Test
    fun pinOfThePhysicalCardIsChangedOnTheKeypad() {
        logInToTheAccountTab()
        tap("debit cards") { text("Debit cards") }
        tap("card security") { id(R.id.card_two) }
        tap("change PIN") { text("Change PIN") }
        // The four digits are entered twice. The test expects the change confirmed and the new PIN
        // stored on the first card.
        repeat(2) { "2468".forEach { digit -> tap("key $digit") { text("$digit") } } }
        shows("Your PIN has been changed.")
        assertEquals("2468", anna.getAsJsonArray("cards")[0].asJsonObject.get("pin").asString)
    }

    @Test
    fun lostCardIsReplacedAndTheNewCardActivatesOnlyWithItsDigits() {
        val main = logInToTheAccountTab()
        tap("debit cards") { text("Debit cards") }
        tap("report a problem") { id(R.id.card_three) }
        tap("lost") { text("My card was lost") }
        tap("block") { id(R.id.disclaimer_button) }
        tap("order new card") { text("Order new card") }
        tap("to this address") { id(R.id.confirm_button) }
        shows("New card ordered")
        val cards = anna.getAsJsonArray("cards")
        // After the replacement, the lost card sits at index 1 and the new card at index 0.
        assertEquals("LOST", cards[1].asJsonObject.get("status").asString)
        val digits = cards[0].asJsonObject.get("last_digits").asString

        tap("got it") { id(R.id.btn_confirm) }
        main.onBackPressedDispatcher.onBackPressed()
        tap("debit cards") { text("Debit cards") }
        tap("activate card") { id(R.id.card_six) }
        // Adds one to the last digits modulo 10000 and zero-pads the result to four places, so the
        // value always differs. For example, 1234 becomes 1235 and 9999 becomes 0000.
        type(R.id.input_field, "%04d".format((digits.toInt() + 1) % 10000))
        tap("activate") { id(R.id.btn_activate_card) }
        shows("The digits do not match your card. Please check and try again.")
        tap("ok") { id(R.id.primary_button) }
        type(R.id.input_field, digits)
        tap("activate") { id(R.id.btn_activate_card) }
        shows("Your card is activated")
        // cards was read before activation, so this check relies on the backend changing the same
        // JSON objects in place.
        assertEquals("ACTIVE", cards[0].asJsonObject.get("status").asString)
    }

    @Test
    fun upgradeToPlusIsPaidFromTheAccountAndMyPlanShowsIt() {
        logInToTheAccountTab()
        tap("more") { text("More") }
        tap("my plan") { text("My plan") }
        tap("upgrade") { id(R.id.btn_plan_upgrade) }
        tap("address") { id(R.id.progress_button) }
        tap("express") { text("Express delivery") }
        tap("delivery") { id(R.id.progress_button) }
        // 39.80 is the total charged. 842.50 − 39.80 = 802.70, which is asserted with a 0.001
        // tolerance for floating point.
        shows("39.80 EUR")
        tap("pay") { text("Pay") }
        shows("Plan upgraded")
        assertEquals(802.7, anna.get("balance").asDouble, 0.001)
        tap("done") { id(R.id.btn_confirm) }
        tap("more") { text("More") }
        tap("my plan") { text("My plan") }
        shows("Plus plan")
    }

    @Test
    fun withoutAnAccountThePlansAreOfferedAndTheCheckoutOrdersOne() {
        // jonas's changed terms accepted and his strong-authentication offer gone: his login goes as anna's does
        standIn.backend.customer("jonas").run {
            getAsJsonObject("products").getAsJsonObject("ixvalor").addProperty("termsAccepted", true)
            getAsJsonObject("login").add("scaSetup", null)
        }
        // Logs in only after the backend edits above.
        logIn("jonas", "Berlin-2025")
        // Without an account the tab offers plans, so openTab waits for that text instead of "Send
        // money".
        openTab(R.id.iban, "Show all plans")
        tap("all plans") { text("Show all plans") }
        tap("start plan") { text("Select") }
        tap("pay") { text("Pay") }
        shows("Your account is on its way")
        assertEquals("start", standIn.backend.section("iban", "jonas").get("planId").asString)
    }

    @Test
    fun deliveryAddressFormShowsTheValidationsFieldErrors() {
        logInToTheAccountTab()
        tap("more") { text("More") }
        tap("my plan") { text("My plan") }
        tap("upgrade") { id(R.id.btn_plan_upgrade) }
        tap("edit address") { id(R.id.btn_edit_delivery_address) }
        // The city is emptied and the zip is given only two digits. The first field is left
        // unchanged, so it must show no error.
        type(R.id.et_city, "")
        type(R.id.et_zip_code, "12")
        tap("done") { id(R.id.btn_done) }
        runUntil("zip error") { (id(R.id.fifth_layout) as TextInputLayout).error != null }
        assertEquals("Please enter a valid value", (id(R.id.fifth_layout) as TextInputLayout).error.toString())
        assertEquals("This field is required", (id(R.id.third_layout) as TextInputLayout).error.toString())
        // The fifth and third layouts are expected to hold the zip and city errors respectively.
        assertEquals(null, (id(R.id.first_layout) as TextInputLayout).error)
    }
}
