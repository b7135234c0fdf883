package featureflags

import at.ixvalor.android.core.common.session.CustomerSession
import experiments.ExperimentManager

class OptimizelyFeatureFlagClient(
    private val manager: ExperimentManager,
    private val customerSession: CustomerSession
): FeatureFlagClient {
    override fun isFeatureEnabled2(flag: FeatureFlag<*>): Boolean =
        manager.client().isFeatureEnabled(
            flag.getKey(),
            customerSession.optimizelyExperimentCustomerId(),
            flag.getAttributes().withCustomerAttributes()
        )

    override fun trackEvent(eventName: String, flag: FeatureFlag<*>) {
        manager.client().track(
            eventName,
            customerSession.optimizelyExperimentCustomerId(),
            flag.getAttributes().withCustomerAttributes()
        )
    }

    override fun <T : Any> getFeatureVariable(flag: FeatureFlag<T>): T? =
        manager.client().getFeatureVariables(
            flag.getKey(),
            customerSession.optimizelyExperimentCustomerId(),
            flag.getAttributes().withCustomerAttributes()
        )?.getValue(null, flag.getValueType())

    /**
     * Customer attributes come second, so they override flag attributes that share a key.
     */
    private fun Map<String, *>.withCustomerAttributes() = this + customerSession.optimizelyExperimentAttributes()

}
