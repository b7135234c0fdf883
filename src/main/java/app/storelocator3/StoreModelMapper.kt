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
     * The city falls back to the address, and the postal code to the city, through the formatter.
     * How-to-buy and the label both depend on the open flag.
     */
    private fun toStoreModel(store: Station): StoreModel = StoreModel(
        storeName = store.name,
        storeDistance = dataMapper.formatDistance(store.distance),
        lat = store.latitude,
        lng = store.longitude,
        city = dataMapper.pickCityOrAddress(store.city, store.address),
        plz = dataMapper.pickPostalOrCity(store.postalCode, store.city),
        streetAddress = store.street,
        howToBuyEnabled = featureDecisions.isCalmeFenEnabled(store.isOpen),
        labelResId = dataMapper.getLabelResId(store.isOpen)
    )

    fun mapStores(stores: List<Station>): List<StoreModel> {
        // Keeps input order and size. An empty list gives an empty list.
        return stores.map { store -> toStoreModel(store) }
    }

}
