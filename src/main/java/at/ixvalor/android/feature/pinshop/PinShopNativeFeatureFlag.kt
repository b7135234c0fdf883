package at.ixvalor.android.feature.pinshop

import androidx.annotation.Keep
import featureflags.FeatureFlag

/**
 * Defines the PinShopNative feature flag.
 */
internal object PinShopNativeFeatureFlag : FeatureFlag<PinShopNativeFeatureFlag.PinShopNativeFeatureVariables> {

    /**
     * The variables type is a field-less object, so this flag carries no variable values.
     */
    override fun getValueType(): Class<PinShopNativeFeatureVariables> =
        PinShopNativeFeatureVariables::class.java

    override fun getKey(): String = "psc_pinshop_native"

    /**
     * No attributes are supplied for this flag.
     */
    override fun getAttributes(): Map<String, *> =
        emptyMap<String, Any>()

    /**
     * The variables for the PinShopNative feature flag.
     */
    @Keep
    object PinShopNativeFeatureVariables
}
