/*
 * Abstracts flag lookup, enablement checks and event tracking for a flag.
 */
package featureflags

interface FeatureFlagClient {
    fun <T: Any> getFeatureVariable(flag: FeatureFlag<T>): T?
    fun isFeatureEnabled(flag: FeatureFlag<*>): Boolean
    fun trackEvent(eventName: String, flag: FeatureFlag<*>)
}
