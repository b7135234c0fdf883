/*
 * Builds the query window for fetching transactions, covering the ninety days that end at a given
 * timestamp and starting at offset zero.
 */
package at.ixvalor.android.feature.dashboard.common

data class FilterParams(
    val startTransactionTimestamp: Long,
    val endTransactionTimestamp: Long,
    val limit: Int,
    val offset: Int,
) {
    companion object FilterParamsFactory {
        private const val DAYS: Long = 90
        private const val MILLIS_IN_A_DAY: Long = 24 * 60 * 60 * 1000
        /**
         * For example, a timestamp of 10,000,000,000 gives start 2,224,000,000, because 90 days is
         * 7,776,000,000 milliseconds.
         */
        fun create(timestamp: Long, limit: Int): FilterParams {
            return FilterParams(
                startTransactionTimestamp = timestamp - (DAYS * MILLIS_IN_A_DAY),
                endTransactionTimestamp = timestamp,
                limit = limit,
                offset = 0,
            )
        }
    }
}
