/*
 * Describes one promotion feature flag by its key and targeting inputs. It turns those inputs into
 * a fixed attribute map and names the data class its variables are read into. The map is built
 * once at construction, so every call to getAttributes returns the same instance. Equality,
 * hashing and toString are written out by hand over the five constructor values and leave out the
 * map, since the map is derived from them.
 */
package at.ixvalor.android.feature.dashboard.promotion

import androidx.annotation.Keep
import featureflags.FeatureFlag
import java.util.Locale
import com.google.gson.annotations.SerializedName

internal class PromotionFeatureFlag(
        private val targetingEnabled: Boolean,
        private val closedCard: Boolean,
        private val deviceLanguage: String,
        private val ibanAccountNotEligible: Boolean,
        private val featureKey: String,
) : FeatureFlag<PromotionFeatureFlag.PromotionFeatureVariables> {

    // Targeting attributes are built once when the flag is created.
    private val attributesMap: Map<String, Any> = run {
        val map = mutableMapOf<String, Any>()
        // The eligibility key appears only when the account is not eligible, and then with the
        // value false; otherwise it is left out rather than sent as true.
        if (ibanAccountNotEligible) map["psc_iban_account_eligible"] = false
        map["psc_data_preference_targeting"] = targetingEnabled
        map["psc_banner_close_button_clicked"] = closedCard
        // Locale.ROOT keeps the uppercasing the same on every device locale, so for example "en"
        // always becomes "EN".
        map["psc_device_language"] = deviceLanguage.uppercase(Locale.ROOT)
        map["psc_is_android"] = true
        // toMap copies the entries into a read-only map, so the mutable builder never reaches
        // callers.
        map.toMap()
    }

    override fun getValueType(): Class<PromotionFeatureVariables> = PromotionFeatureVariables::class.java

    override fun getKey(): String = featureKey

    override fun getAttributes(): Map<String, Any> = attributesMap

    @Keep
    data class PromotionFeatureVariables(
            @SerializedName("integer_variable_id") val integerVariableId: Int,
            @SerializedName("string_variable_headline") val stringVariableHeadline: String,
            @SerializedName("string_variable_subtext") val stringVariableSubtext: String,
            @SerializedName("string_variable_image_url") val stringVariableImageUrl: String,
            @SerializedName("string_variable_background_color") val stringVariableBackgroundColor: String,
            @SerializedName("string_variable_text_color") val stringVariableTextColor: String,
            @SerializedName("string_variable_cta_uri") val stringVariableCtaUri: String
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PromotionFeatureFlag) return false

        if (targetingEnabled != other.targetingEnabled) return false
        if (closedCard != other.closedCard) return false
        if (deviceLanguage != other.deviceLanguage) return false
        if (ibanAccountNotEligible != other.ibanAccountNotEligible) return false
        if (featureKey != other.featureKey) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same fields as equals, so equal flags get equal hashes; each step multiplies by
        // 31 before adding the next field.
        var result = targetingEnabled.hashCode()
        result = 31 * result + closedCard.hashCode()
        result = 31 * result + deviceLanguage.hashCode()
        result = 31 * result + ibanAccountNotEligible.hashCode()
        result = 31 * result + featureKey.hashCode()
        return result
    }

    override fun toString(): String =
        "PromotionFeatureFlag(targetingEnabled=$targetingEnabled, closedCard=$closedCard, " +
            "deviceLanguage=$deviceLanguage, ibanAccountNotEligible=$ibanAccountNotEligible, featureKey=$featureKey)"
}
