package at.ixvalor.android.feature.iban.myplan

import androidx.annotation.Keep
import xe.c_2

@Keep
data class Feature(
    @c_2("icon_name") val iconName: String,
    val text: String
)
