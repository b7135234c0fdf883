/*
 * Hosts the push-triggered verification flow in a single frame layout whose navigation host holds
 * the verification, success and declined screens. createIntent packs the notification payload into
 * the extra that InitializeEvent.fromIntent later unpacks. The toolbar is driven by the navigation
 * controller found under the nav host id.
 */
package at.ixvalor.android.authentication.strongcustomerauthenticationverification

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.widget.Toolbar
import androidx.navigation.Navigation
import at.ixvalor.android.ViewIds
import at.ixvalor.android.core.common.extensions.toBundle
import at.ixvalor.android.core.common.navigation.ToolbarHost
import databinding.SimpleFrameBinding
import app.helpers.ActivityUtils
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import toolbar.ToolbarOwner
import kotlin.jvm.JvmStatic

internal class VerificationActivity : VerificationActivityBase<SimpleFrameBinding>(), ToolbarHost, ToolbarOwner {
    override fun inflateBinding(inflater: LayoutInflater): SimpleFrameBinding {
        return SimpleFrameBinding.inflate(inflater)
    }

    override fun attachToolbar(toolbar: Toolbar) {
        // All three screens are top-level destinations, so the toolbar shows no up arrow on any of
        // them and offers no way back between them.
        toolbar.setupWithNavController(
            navController = Navigation.findNavController(this, ViewIds.nav_host),
            configuration = AppBarConfiguration.Builder(
                ViewIds.fragment_strong_customer_authentication_verification,
                ViewIds.fragment_strong_customer_authentication_verification_success,
                ViewIds.fragment_strong_customer_authentication_verification_declined,
            )
                .build()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every create, including recreation after a configuration change.
        ActivityUtils.disableScreenshots(this)
    }

    companion object {

        /**
         * Returns an [Intent] to start this [VerificationActivity].
         */
        @JvmStatic
        fun createIntent(context: Context, payload: Map<String, String>): Intent {
            val intent = Intent(context, VerificationActivity::class.java)
            val bundle = payload.toBundle()
            intent.putExtra("at.ixvalor.android.key_extra_push_notification_verification", bundle)
            // Using the verification token as the action makes intents for different tokens
            // unequal under Intent.filterEquals; a payload without the token leaves the action
            // null.
            intent.setAction(bundle.getString("verificationToken"))
            // NEW_TASK allows starting from a non-activity context, and CLEAR_TASK removes any
            // activities already in that task so the flow starts on its own.
            intent.setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
            return intent
        }
    }
}
