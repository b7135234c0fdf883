// Stand-in for the identity-verification SDK (KYC SDK): one update an extraction client publishes: a state and its data.
package com.ixrerex.core.extraction

class ExtractionUpdateInterface private constructor(val state: Int, val data: Any?) {
    companion object {
        @JvmStatic
        fun build(state: Int, data: Any?): ExtractionUpdateInterface = ExtractionUpdateInterface(state, data)

        /** An update whose data is a list (e.g. corner points). */
        @JvmStatic
        fun build(state: Int, data: List<Any>): ExtractionUpdateInterface = ExtractionUpdateInterface(state, data)
    }
}
