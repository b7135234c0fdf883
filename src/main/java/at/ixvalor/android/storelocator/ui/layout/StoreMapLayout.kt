package at.ixvalor.android.storelocator.ui.layout

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import at.ixvalor.android.storelocator.model.StoreModel
import app.ui.binding.MapCardBinding
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import lc.b_2
import lc.c_2
import lc.e_2

class StoreMapLayout @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle), e_2
{
	private val binding = MapCardBinding.inflate(LayoutInflater.from(this.context), this)
	private var store: StoreModel? = null
	private var googleMap: c_2? = null

	private fun showStoreOnMap(store: StoreModel)
	{
		// Callers reach this only once googleMap is set, either from a() or from setStore's null
		// check.
		val map = googleMap!!

		val lat = store.latitude
		val lng = store.longitude

		map.d(
				b_2.a(
						LatLng(lat, lng), 16.0f
				)
		)

		map.a(MarkerOptions().icon(nc.c_2.a(store.pin)).B0(0.0f, 1.0f).position(LatLng(lat, lng)))
	}

	private fun loadMapAsync() {
		binding.mapView.a(this)
	}

	// Keeps the map so later setStore calls redraw immediately. A store must already be set, or
	// store!! throws.
	override fun a(map: c_2)
	{
		googleMap = map
		map.b()

		val uiSettings = map.c()
		uiSettings.c(true)
		uiSettings.a(true)

		// Either fine or coarse location permission is enough. Without both, map.g(true) is
		// skipped.
		if (androidx.core.content.a_2.a(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || androidx.core.content.a_2.a(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
		{
			map.g(true)
		}

		showStoreOnMap(this.store!!)
		// The map view is made visible only after the store has been drawn.
		binding.mapView.visibility = View.VISIBLE
	}

	// Before a() has run, this only records the store for a() to draw. After that, the store is
	// drawn at once and must not be null.
	fun setStore(store: StoreModel?)
	{
		this.store = store
		if (googleMap != null)
		{
			showStoreOnMap(store!!)
		}
	}

	fun onCreateMap(savedInstanceState: Bundle?) {
		// Saved state is handed over before registering for a().
		binding.mapView.b(savedInstanceState)
		loadMapAsync()
	}

	fun onStartMap() {
		binding.mapView.c()
	}
	fun onResumeMap() {
		binding.mapView.d()
	}
	fun onPauseMap() {
		binding.mapView.e()
	}
	fun onStopMap() {
		binding.mapView.f()
	}
	fun saveMapState(outState: Bundle) {
		binding.mapView.g(outState)
	}
}
