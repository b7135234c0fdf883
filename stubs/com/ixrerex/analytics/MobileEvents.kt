// Stand-in for the identity-verification SDK (KYC SDK): the analytics events the SDK reports.
package com.ixrerex.analytics

object MobileEvents {
    fun misc(name: String): AnalyticsEvent = AnalyticsEvent("misc", name, MetaInfo())

    fun performance(name: String, metaInfo: MetaInfo): AnalyticsEvent = AnalyticsEvent("performance", name, metaInfo)
}

data class AnalyticsEvent(val type: String, val name: String, val metaInfo: MetaInfo, val timestamp: Long = System.currentTimeMillis())
