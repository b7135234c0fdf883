/*
 * Hosts the data consent preferences in a fragment-host binding, sets its toolbar as the support
 * action bar, and gives a static factory for the launch intent. Injection has to run before the
 * fragment attaches, because the fragment pulls its dependencies from this activity's injector.
 */
package at.ixvalor.android.dataconsent

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.widget.Toolbar
import at.ixvalor.android.ViewIds
import app.ui.base.BaseBindingActivity
import app.ui.base.ToolbarHelper
import app.ui.binding.FragmentHostBinding
import dagger.android.AndroidInjection
import kotlin.jvm.JvmStatic

class DataConsentPreferencesActivity : BaseBindingActivity<FragmentHostBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // dagger-android: sets androidInjector, which the preferences fragment injects itself from.
        AndroidInjection.inject(this)
        // Fragments restored from savedInstanceState are re-attached inside super.onCreate.
        // Injecting before this line makes the injector available in their onAttach.
        super.onCreate(savedInstanceState)

        val toolbar = findViewById<Toolbar>(ViewIds.toolbar)
        setSupportActionBar(toolbar)
        ToolbarHelper.setupActionBar(this)
    }

    override fun inflateBinding(inflater: LayoutInflater): FragmentHostBinding =
        FragmentHostBinding.inflate(inflater)

    companion object IntentFactory {

        // @JvmStatic lets Java call DataConsentPreferencesActivity.newIntent directly, without
        // going through IntentFactory.
        @JvmStatic
        fun newIntent(context: Context): Intent {
            return Intent(
                context,
                DataConsentPreferencesActivity::class.java
            )
        }
    }
}
