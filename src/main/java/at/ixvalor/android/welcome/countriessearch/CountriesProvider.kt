package at.ixvalor.android.welcome.countriessearch

import at.ixvalor.android.core.common.util.LocaleProvider
import at.ixvalor.android.feature.pinshop.search.ItemUiModel
import at.ixvalor.android.feature.pinshop.search.SearchDataProvider
import at.ixvalor.android.feature.pinshop.search.SearchType
import countries.CountriesMapperUtil
import java.text.Collator
import java.util.Locale

/**
 * The countries of the welcome e-PIN's country search (SearchType.Country): no endpoint names them, so the device's ISO
 * country list, named and sorted in the app's language. The search marks the selected one.
 */
class CountriesProvider(
    private val countriesMapperUtil: CountriesMapperUtil,
    private val languageProvider: LocaleProvider
) : SearchDataProvider {

    override suspend fun loadItems(type: SearchType): List<ItemUiModel> {
        val language = Locale(languageProvider.currentLanguage())
        return Locale.getISOCountries().map {
            ItemUiModel(id = it, name = Locale("", it).getDisplayCountry(language), icon = countriesMapperUtil.countryIcon(it))
        }.sortedWith(compareBy(Collator.getInstance(language)) { it.name })
    }
}
