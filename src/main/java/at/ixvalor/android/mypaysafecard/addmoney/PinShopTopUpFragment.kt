/*
 * Shows a tile that opens the PIN shop, only when a remote flag allows it. Before inflation it
 * turns off clipping on the parent container. Once the view exists it shows or hides the whole
 * layout by the flag and routes a debounced click to the global navigator.
 */
package at.ixvalor.android.mypaysafecard.addmoney

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import at.ixvalor.android.LayoutResources
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.core.common.extensions.setDebouncedClickListener
import at.ixvalor.android.navigation.GlobalNavigator
import app.config.RemoteConfigCache
import databinding.FragmentDirectloadTopUpBinding

class PinShopTopUpFragment : PinShopTopUpFragmentBase(LayoutResources.fragmentCalmefenTopUp) {
    private val binding: FragmentDirectloadTopUpBinding by FragmentViewBindingDelegate(
        FragmentDirectloadTopUpBinding::class.java,
        this,
    )
    /**
     * Both this and navigator must be set before onViewCreated, which reads them.
     */
    lateinit var configService: RemoteConfigCache
    lateinit var navigator: GlobalNavigator

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // When container is null these calls are skipped. Otherwise the parent no longer clips
        // child drawing to its bounds or its padding.
        container?.clipChildren = false
        container?.clipToPadding = false
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // GONE also removes the layout's space, unlike INVISIBLE.
        binding.root.visibility = if (configService.getFlag("EPIN_ENABLED")) View.VISIBLE else View.GONE

        binding.cvCalmefenTopUp.setDebouncedClickListener {
            navigator.navigateToPinShop()
        }
    }
}
