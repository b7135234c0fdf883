/*
 * Types a navigation argument as the MyShopType enum, defaulting to PIN_SHOP_TYPE when the caller
 * supplies no value.
 */
package at.ixvalor.android.main

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import at.ixvalor.android.myshop.MyShopFragment

internal fun NavArgumentBuilder.configurePinShop() {
    type = NavType.EnumType(MyShopFragment.MyShopType::class.java)
    defaultValue = MyShopFragment.MyShopType.PIN_SHOP_TYPE
}
