/*
 * Turns Station records into StoreModel display items, one per station and in the same order.
 * Distance, address lines and pin label come from AddressFormatter, and the button flag comes from
 * PaymentRules.
 */
package app.storelocator3

import at.ixvalor.android.storelocator.model.StoreModel
import app.helpers.AddressFormatter
import app.payment.rules.PaymentRules
import app.stations.Station

class StoreModelMapper(
    private val dataMapper: AddressFormatter,
    private val featureDecisions: PaymentRules,
) {
    /**
     * isOpen feeds both showCalmeFenButton and pin, so a station's open state drives two fields.
     */
    private fun toStoreModel(store: Station): StoreModel = StoreModel(
        name = store.name,
        distance = dataMapper.formatDistance(store.distance),
        latitude = store.latitude,
        longitude = store.longitude,
        address = dataMapper.pickCityOrAddress(store.city, store.address),
        zipOrCity = dataMapper.pickPostalOrCity(store.postalCode, store.city),
        logoUrl = store.posTypeLogo,
        showCalmeFenButton = featureDecisions.isCalmeFenEnabled(store.isOpen),
        pin = dataMapper.getLabelResId(store.isOpen)
    )

    fun mapStores(stores: List<Station>): List<StoreModel> {
        return stores.map { store -> toStoreModel(store) }
    }

}
