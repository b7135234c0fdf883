package countries

import androidx.annotation.DrawableRes
import at.ixvalor.android.R

/**
 * Maps a country id to the icon shown beside it. The app carries no flag art, so every country
 * gets the one placeholder flag.
 */
class CountriesMapperUtil {

    @DrawableRes
    fun countryIcon(countryId: String): Int = R.drawable.ic_country_flag
}
