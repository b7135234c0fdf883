/*
 * Screen that offers to change the tax ID on a web page. The change button reports confirmation,
 * then reads a URL from the fragment arguments through AuthenticationPresenter. It opens that URL
 * with IntentHelper and pops this screen. A menu provider tied to the view lifecycle handles the
 * toolbar home item by calling reporter.close().
 */
package at.ixvalor.android.login.changetaxid

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import at.ixvalor.android.AuthenticationPresenter
import at.ixvalor.android.R
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.core.common.extensions.navigateUp
import at.ixvalor.android.core.common.extensions.setDebouncedClickListener
import at.ixvalor.android.core.common.util.IntentHelper
import at.ixvalor.android.databinding.FragmentChangeTaxIdWebBinding

internal class ChangeTaxIdWebFragment : ChangeTaxIdWebFragmentBase(R.layout.fragment_change_tax_id_web) {

    private val binding: FragmentChangeTaxIdWebBinding by FragmentViewBindingDelegate(FragmentChangeTaxIdWebBinding::class.java, this)

    /**
     * Must be assigned before the button is clicked or home is selected; otherwise Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var reporter: ChangeTaxIdReporter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnChange.setDebouncedClickListener {
            reporter.onConfirm()

            // requireArguments() throws if the fragment was created without arguments.
            val args = AuthenticationPresenter.fromBundle(requireArguments())
            IntentHelper.openUrl(requireActivity(), args.getUrl())
            // Leaves the back stack after opening the page, so returning from the browser does not
            // show this screen again.
            navigateUp()
        }
        // Bound to viewLifecycleOwner at RESUMED, so the provider is active only while the view is
        // resumed and is dropped when the view is destroyed.
        requireActivity().addMenuProvider(
            object : MenuProvider {

                // Adds no items; the provider exists only to react to the home item.
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) = Unit

                override fun onMenuItemSelected(item: MenuItem): Boolean {
                    if (item.itemId == android.R.id.home) {
                        reporter.close()
                        return true;
                    }
                    // Returning false leaves other items to other handlers.
                    return false;
                }
            },
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )
    }

    companion object
}
