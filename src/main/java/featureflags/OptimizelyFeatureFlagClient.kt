/*
 * Implements FeatureFlagClient on the Optimizely client held by the manager. Each call passes the
 * flag key or event name, the session's customer id, and the flag's attributes merged with the
 * customer's experiment attributes.
 */
package featureflags

import at.ixvalor.android.core.common.session.CustomerSession
import com.optimizely.ab.android.sdk.OptimizelyManager

class OptimizelyFeatureFlagClient(
    private val manager: OptimizelyManager,
    private val customerSession: CustomerSession
): FeatureFlagClient {
    override fun isFeatureEnabled(flag: FeatureFlag<*>): Boolean =
        manager.optimizely.isFeatureEnabled(
            flag.getKey(),
            customerSession.optimizelyExperimentCustomerId(),
            flag.getAttributes().withCustomerAttributes()
        )

    override fun trackEvent(eventName: String, flag: FeatureFlag<*>) {
        manager.optimizely.track(
            eventName,
            customerSession.optimizelyExperimentCustomerId(),
            flag.getAttributes().withCustomerAttributes()
        )
    }

    /**
     * Fetches all of the flag's variables as JSON and converts the root object to the flag's value
     * type. If Optimizely returns none, the result is null.
     */
    override fun <T : Any> getFeatureVariable(flag: FeatureFlag<T>): T? =
        manager.optimizely.getAllFeatureVariables(
            flag.getKey(),
            customerSession.optimizelyExperimentCustomerId(),
            flag.getAttributes().withCustomerAttributes()
        )?.getValue(null, flag.getValueType())

    /**
     * Customer attributes are added on the right, so they override flag attributes that share a
     * key.
     */
    private fun Map<String, *>.withCustomerAttributes() = this + customerSession.optimizelyExperimentAttributes()

}
