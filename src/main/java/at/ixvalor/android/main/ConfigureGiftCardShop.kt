/*
 * Types a navigation argument as the MyShopType enum, defaulting to GIFT_CARD_SHOP_TYPE when the
 * caller supplies no value.
 */
package at.ixvalor.android.main

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import at.ixvalor.android.myshop.MyShopFragment

internal fun NavArgumentBuilder.configureGiftCardShop() {
    type = NavType.EnumType(MyShopFragment.MyShopType::class.java)
    defaultValue = MyShopFragment.MyShopType.GIFT_CARD_SHOP_TYPE
}
