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
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.BitmapDescriptorFactory

class StoreMapLayout @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle), OnMapReadyCallback
{
	private val binding = MapCardBinding.inflate(LayoutInflater.from(this.context), this)
	private var store: StoreModel? = null
	private var googleMap: GoogleMap? = null

	private fun showStoreOnMap(store: StoreModel)
	{
		// Callers reach this only once googleMap is set, either from onMapReady() or from setStore's null
		// check.
		val map = googleMap!!

		val lat = store.latitude
		val lng = store.longitude

		map.moveCamera(
				CameraUpdateFactory.newLatLngZoom(
						LatLng(lat, lng), 16.0f
				)
		)

		map.addMarker(MarkerOptions().icon(BitmapDescriptorFactory.fromResource(store.pin)).anchor(0.0f, 1.0f).position(LatLng(lat, lng)))
	}

	private fun loadMapAsync() {
		binding.mapView.getMapAsync(this)
	}

	// Keeps the map so later setStore calls redraw immediately. A store must already be set, or
	// store!! throws.
	override fun onMapReady(map: GoogleMap)
	{
		googleMap = map
		map.clear()

		val uiSettings = map.uiSettings
		uiSettings.setZoomControlsEnabled(true)
		uiSettings.setMapToolbarEnabled(true)

		// Either fine or coarse location permission is enough. Without both, map.setMyLocationEnabled(true) is
		// skipped.
		if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
		{
			map.setMyLocationEnabled(true)
		}

		showStoreOnMap(this.store!!)
		// The map view is made visible only after the store has been drawn.
		binding.mapView.visibility = View.VISIBLE
	}

	// Before onMapReady() has run, this only records the store for onMapReady() to draw. After that, the store is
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
		// Saved state is handed over before registering for onMapReady().
		binding.mapView.onCreate(savedInstanceState)
		loadMapAsync()
	}

	fun onStartMap() {
		binding.mapView.onStart()
	}
	fun onResumeMap() {
		binding.mapView.onResume()
	}
	fun onPauseMap() {
		binding.mapView.onPause()
	}
	fun onStopMap() {
		binding.mapView.onStop()
	}
	fun saveMapState(outState: Bundle) {
		binding.mapView.onSaveInstanceState(outState)
	}
	fun onLowMemoryMap() {
		binding.mapView.onLowMemory()
	}
	fun onDestroyMap() {
		binding.mapView.onDestroy()
	}
}
