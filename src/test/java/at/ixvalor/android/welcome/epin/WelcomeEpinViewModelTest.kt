/*
 * Tests WelcomeEpinViewModel with a fake EpinOpenApi that records each country it is asked about
 * and returns a result the test can change. Each view model gets a country provider fixed to "AT",
 * a fresh SavedStateHandle and real mapper and locale helpers. The state helper idles the main
 * looper so the view model's pending work runs, then reads the first value of uiState.
 */
package at.ixvalor.android.welcome.epin

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.resources2.ResourceIds
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.common.util.LocaleProvider
import at.ixvalor.android.feature.pinshop.PinShopApi
import at.ixvalor.android.feature.pinshop.search.ItemUiModel
import country.CountryProvider
import countries.CountriesMapperUtil
import java.io.IOException
import java.math.BigDecimal
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The welcome screen's "buy online" widget: options of the stored country, the amount range, a failed request. */
@RunWith(RobolectricTestRunner::class)
class WelcomeEpinViewModelTest {

    /**
     * options is a var so a test can switch from failure to success between loads; countries keeps
     * the calls in order.
     */
    private class FakeApi(var options: Result<PinShopApi.Options>) : EpinOpenApi {
        val countries = mutableListOf<String>()

        override suspend fun getOptions(country: String, language: String): Result<PinShopApi.Options> {
            countries += country
            return options
        }

        /**
         * Banks aren't used by these tests, so every call fails.
         */
        override suspend fun getBanks(paymentMethodKey: String, amount: BigDecimal, currency: String, country: String):
            Result<PinShopApi.Banks> = Result.failure(IllegalStateException())
    }

    /**
     * The stock item's two amounts act as the range: 150 is reported above it, and 100 clears the
     * error.
     */
    private val options = PinShopApi.Options(
        buttonValues = listOf(BigDecimal(10), BigDecimal(50)),
        paymentMethods = listOf(PinShopApi.Options.PaymentMethod(false, "card", "Card", "0.00 EUR", emptyList(), false)),
        stockItem = PinShopApi.Options.StockItem("EUR", BigDecimal(10), BigDecimal(100), null),
        variableDenomination = true,
    )

    private fun viewModel(api: EpinOpenApi) = WelcomeEpinViewModel(
        api, CountriesMapperUtil(), SavedStateHandle(),
        object : CountryProvider { override val countryCode: String? = "AT" }, LocaleProvider(),
    )

    /**
     * runBlocking lets the test call the suspending first(). Idling beforehand makes queued work
     * land before the state is read.
     */
    private fun state(viewModel: WelcomeEpinViewModel) = runBlocking {
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.uiState.first()
    }

    @Test
    fun optionsOfTheStoredCountryLoadAndAnAmountAboveTheMaximumIsAnError() {
        val api = FakeApi(Result.success(options))
        val viewModel = viewModel(api)
        val loaded = state(viewModel)
        // Starting the view model asks for the provider's "AT" exactly once and for no other
        // country.
        assertEquals(listOf("AT"), api.countries)
        assertFalse(loaded.initializationInProgress)
        assertEquals(listOf("card"), loaded.paymentMethods.map { it.key })

        // 150 exceeds the upper bound of 100, so the state flags it and the error points at the
        // between-min-max text.
        viewModel.onFaceValueChanged("150")
        val above = state(viewModel)
        assertTrue(above.isFaceValueAboveMax)
        assertEquals(ResourceIds.general_between_min_max, (above.selectionErrorText as TextResource.IdTextResource).id)

        // 100 equals the upper bound and is accepted, so the error text is back to its default.
        viewModel.onFaceValueChanged("100")
        assertEquals(TextResource.IdTextResource.DEFAULT, state(viewModel).selectionErrorText)
    }

    @Test
    fun aFailedOptionsRequestEndsLoadingWithTheFallback() {
        // A failed options call must still end loading, with fetchError set.
        val loaded = state(viewModel(FakeApi(Result.failure(IOException()))))
        assertFalse(loaded.initializationInProgress)
        assertTrue(loaded.fetchError)
    }

    @Test
    fun optionsOfAnotherCountryLoadingAfterAFailureClearTheError() {
        val api = FakeApi(Result.failure(IOException()))
        val viewModel = viewModel(api)
        assertTrue(state(viewModel).fetchError)

        api.options = Result.success(options)
        // Choosing another country triggers a second options call with "DE". That call now
        // succeeds and clears the earlier fetchError.
        viewModel.onCountrySelected(ItemUiModel("DE", "Germany"))
        val loaded = state(viewModel)
        assertEquals(listOf("AT", "DE"), api.countries)
        assertFalse(loaded.fetchError)
    }
}
