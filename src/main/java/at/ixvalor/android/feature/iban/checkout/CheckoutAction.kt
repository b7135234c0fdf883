/*
 * Maps a navigation graph route to a checkout kind, and each kind carries the relative endpoint
 * path used for its request.
 */
package at.ixvalor.android.feature.iban.checkout

import at.ixvalor.android.feature.iban.IbanOrderNavigation
import at.ixvalor.android.feature.iban.myplan.IbanMyPlanNavigation

enum class CheckoutAction {
    UPGRADE {
        override val url: String = "v2/account/upgrade"
    },
    ORDER {
        override val url: String = "v1/activation"
    };

    abstract val url: String

    companion object {
        /**
         * A null or unrecognised graph route throws NoWhenBranchMatchedException instead of
         * falling back to a default.
         */
        fun fromGraph(graph: String?): CheckoutAction {
            return when (graph) {
                IbanOrderNavigation.rootRoute.fullRoute -> ORDER
                IbanMyPlanNavigation.rootRoute.fullRoute -> UPGRADE
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
