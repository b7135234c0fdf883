/*
 * Shows a transaction push notification's details in a standalone activity. onCreate takes a
 * bundle from the launching intent, parses it with TransactionFormatter and passes the items to
 * the detail cards view. Without parsable items the activity finishes before any layout is
 * inflated.
 */
package at.ixvalor.android.feature.iban.pushnotifications.transactionalert

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import at.ixvalor.android.core.common.extensions.setDebouncedClickListener
import at.ixvalor.android.core.common.extensions.setDebouncedNavigationClickListener
import at.ixvalor.android.core.ui.components.detailCards.DetailCardsView
import at.ixvalor.android.feature.iban.IbanIds
import at.ixvalor.android.feature.iban.IbanLayouts
import iban.notification.TransactionFormatter

internal class IbanPushNotificationActivity : AppCompatActivity() {

    private fun Intent.ibanExtras(): Bundle? {
        return getBundleExtra(PUSH_NOTIFICATION_IBAN_BUNDLE_KEY)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val intent = getIntent()
        val ibanBundle = intent.ibanExtras()
        val items = ibanBundle?.let { TransactionFormatter.parseItems(it) }
        // A missing bundle and a null parse result both end here; returning early skips
        // setContentView, so the lookups below never run without a layout.
        if (items == null) {
            finish()
            return
        }

        setContentView(IbanLayouts.pushNotificationActivity)

        // The close button and the toolbar navigation icon both simply finish the activity.
        val closeButton = findViewById<View>(IbanIds.closeButton)!!
        closeButton.setDebouncedClickListener {
            finish()
        }
        val toolbar = findViewById<Toolbar>(IbanIds.toolbar)!!
        toolbar.setDebouncedNavigationClickListener { finish() }

        findViewById<DetailCardsView>(IbanIds.detailCards)!!.setItems(items)
    }

    companion object {
        private const val PUSH_NOTIFICATION_IBAN_BUNDLE_KEY = ".key_extra_push_notification_iban"
    }
}
