/*
 * Extension actions for MyPlanFragment: moving to the delivery-address route, handing a subject
 * and body read from string resources to shareByEmail, and asking the navigator to refresh.
 */
package at.ixvalor.android.feature.iban.myplan

import at.ixvalor.android.core.common.extensions.navigateToRoute
import at.ixvalor.android.core.common.util.shareByEmail
import app.resources2.ResourceIds

internal fun MyPlanFragment.navigateToUpgrade() {
    navigateToRoute(IbanMyPlanNavigation.chooseDeliveryAddressRoute)
}

internal fun MyPlanFragment.showInfoDialog() {
    val context = requireContext()
    val subject = context.getString(ResourceIds.myPlanInfoSubject)
    val body = context.getString(ResourceIds.myPlanInfoBody)
    context.shareByEmail(subject, body)
}

internal fun MyPlanFragment.reloadPlan() {
    navigator.refresh()
}
