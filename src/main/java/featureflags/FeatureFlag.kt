/*
 * Describes a feature flag by its key, its value type and its targeting attributes.
 */
package featureflags

interface FeatureFlag<T: Any> {
    fun getKey(): String
    fun getValueType(): Class<T>
    fun getAttributes(): Map<String, *>
}
