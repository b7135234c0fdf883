/*
 * Store data shown in the locator; it is Serializable so it can travel as an Intent extra to the
 * details screen.
 */
package at.ixvalor.android.storelocator.model

import java.io.Serializable

data class StoreModel(
    @JvmField val name: String?,
    val distance: String?,
    val latitude: Double,
    val longitude: Double,
    @JvmField val address: String?,
    val zipOrCity: String?,
    val logoUrl: String?,
    val showCalmeFenButton: Boolean,
    val pin: Int
) : Serializable
