/*
 * Defines the five kinds of marketing preference, each tying a view id from AccountViewIds to
 * headline and description strings from ResourceIds.
 */
package at.ixvalor.android.feature.account.notifications.marketing

import androidx.annotation.IdRes
import androidx.annotation.StringRes
import app.resources2.ResourceIds
import at.ixvalor.android.feature.account.AccountViewIds

/**
 * The annotations let lint check that id receives a view id and the other two receive string
 * resources. values() returns the constants in the order they are declared below.
 */
enum class MarketingPreferenceType(
    @IdRes val id: Int,
    @StringRes val headlineResId: Int,
    @StringRes val descriptionResId: Int
) {
    NEWSLETTERS(
        id = AccountViewIds.newsletters,
        headlineResId = ResourceIds.newslettersHeadline,
        descriptionResId = ResourceIds.newslettersDescription
    ),
    PUSH_NOTIFICATION_OFFERS(
        id = AccountViewIds.pushNotificationOffers,
        headlineResId = ResourceIds.pushNotificationOffersHeadline,
        descriptionResId = ResourceIds.pushNotificationOffersDescription
    ),
    IN_ACCOUNT_OFFERS(
        id = AccountViewIds.inAccountOffers,
        headlineResId = ResourceIds.inAccountOffersHeadline,
        descriptionResId = ResourceIds.inAccountOffersDescription
    ),
    DIGITAL_MEDIA_OFFERS(
        id = AccountViewIds.digitalMediaOffers,
        headlineResId = ResourceIds.digitalMediaOffersHeadline,
        descriptionResId = ResourceIds.digitalMediaOffersDescription
    ),
    PARTNER_OFFERS(
        id = AccountViewIds.partnerOffers,
        headlineResId = ResourceIds.partnerOffersHeadline,
        descriptionResId = ResourceIds.partnerOffersDescription
    )
}
