/*
 * Session helpers that supply the customer id and targeting attributes for Optimizely calls.
 */
package featureflags

import at.ixvalor.android.core.common.session.CustomerSession

// Attribute values are typed as boolean or number where they parse as such
fun CustomerSession.optimizelyExperimentAttributes(): Map<String, Any> {
    return findCustomer()?.experimentAttributes
        ?.map {
            // The order of parsing matters. "true" becomes Boolean, "42" becomes Int, "3000000000"
            // becomes Long, "1.5" becomes BigDecimal, and "abc" stays a String.
            it.key to it.value.let { value ->
                value.toBooleanStrictOrNull()
                    ?: value.toIntOrNull()
                    ?: value.toLongOrNull()
                    ?: value.toBigDecimalOrNull()
                    ?: value
            }
        }
        ?.toMap()
        .orEmpty()
}

/**
 * With no customer, or no customer id, every caller is bucketed under "-1".
 */
fun CustomerSession.optimizelyExperimentCustomerId(): String {
    return findCustomer()?.customerId?.toString() ?: "-1"
}
