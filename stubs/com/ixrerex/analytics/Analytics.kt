// Stand-in for the identity-verification SDK (KYC SDK): collects the session's analytics events in memory (newest 500); nothing is sent.
package com.ixrerex.analytics

object Analytics {
    private const val MAX_EVENTS = 500
    private val events = ArrayDeque<AnalyticsEvent>()

    @Synchronized
    fun add(event: AnalyticsEvent) {
        if (events.size == MAX_EVENTS) events.removeFirst()
        events.addLast(event)
    }
}
