/*
 * Toolbar fragment that inflates the Paysafecash top-up intro layout and sets up its binding once
 * the view exists.
 */
package at.ixvalor.android.feature.iban.topup.paysafecash

import android.os.Bundle
import android.view.View
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.core.common.navigation.ToolbarFragment
import at.ixvalor.android.feature.iban.IbanLayouts
import app.iban.binding.IbanFormBinding3

internal class PaysafecashTopUpIntroFragment : ToolbarFragment(IbanLayouts.fragment_paysafecash_topup_intro) {

    private val binding by FragmentViewBindingDelegate(IbanFormBinding3::class.java, this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated so the toolbar base finishes its own view setup first.
        binding.init()
    }
}
