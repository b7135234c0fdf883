package at.ixvalor.android.myshop

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import at.ixvalor.android.LayoutResources
import at.ixvalor.android.core.common.extensions.navigateUp
import kotlinx.coroutines.launch
import locale.LocaleResolver
import java.util.Locale
import javax.inject.Inject

/**
 * Displays the embedded shop (PIN or gift card) selected by the fragment arguments.
 *
 * URL construction is centralized in [MyShopType].
 */
class MyShopFragment :
    MyShopBaseFragment(LayoutResources.fragment_my_shop) {

    /** Provides the current locale for building shop URLs. */
    @Inject
    lateinit var localeResolver: LocaleResolver

    /** ViewModel for the embedded shop. */
    private val viewModel by viewModels<MyShopViewModel>()

    /** Builds the URL for the current shop type using the resolved locale. */
    private fun buildShopUrl(): String {
        val locale = localeResolver.currentLocale()
        // The argument must be present and be a MyShopType. Otherwise this throws, but only when
        // the first refresh event arrives.
        val shopType = requireArguments()
            .getSerializable("key_argument_shop_type")!! as MyShopType
        // A null locale throws here.
        return shopType.getUrl(locale!!)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showLoading()
        val events = viewModel.eventFlow
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            // Events are collected only while the view is at least STARTED, and collection stops
            // when the view is destroyed.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                events.collect { dispatchEvent(it) }
            }
        }
    }

    /** Handles a single event from the view model. */
    private fun dispatchEvent(event: MyShopViewModel.ShopEvent) {
        when (event) {
            is MyShopViewModel.ShopEvent.RefreshCompleted -> loadUrl(buildShopUrl())
        }
    }

    override fun closeScreen() {
        navigateUp()
    }

    /** Which shop to display; also defines the URL builder for each type. */
    enum class MyShopType {
        PIN_SHOP_TYPE {
            // The PIN shop URL does not use the locale.
            override fun getUrl(locale: Locale): String =
                "https://portal.example/mypins-shop/mypins/pinshop.xhtml" +
                        "?embedded=true"
        },
        GIFT_CARD_SHOP_TYPE {
            // The locale is inserted with Locale.toString(), so a German-Austria locale yields
            // "locale=de_AT", with an underscore rather than a hyphen.
            override fun getUrl(locale: Locale): String =
                "https://portal.example/gift-shop/" +
                        "#/?locale=$locale&channel=app"
        };

        /** Returns the fully-qualified URL for this shop type and locale. */
        abstract fun getUrl(locale: Locale): String
    }
}
