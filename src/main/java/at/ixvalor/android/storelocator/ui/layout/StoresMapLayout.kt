/*
 * Shows many stores as markers on a MapView. Stores and a user location that arrive before the
 * GoogleMap is ready are kept and applied in onMapReady. The host forwards its lifecycle to the
 * onXxxMap methods and calls onCreateMap first, because its resetMap call creates the pending list
 * and marker lookup and requests the map. Each marker is mapped to its store so that an info
 * window click can report that store to the InfoWindowDelegate. showStatus and its variants swap
 * the map for a card with a message and optional button, and resetMap shows the map again.
 */
package at.ixvalor.android.storelocator.ui.layout

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import at.ixvalor.android.DrawableResources
import at.ixvalor.android.core.common.extensions.setVisibleOrGone
import at.ixvalor.android.core.common.extensions.show
import at.ixvalor.android.storelocator.model.StoreModel
import app.ui.binding.MapCardBinding
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.Marker
import app.resources2.ResourceIds
import app.storelocator.ui.StoreCardAdapter
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.LocationSource
import com.google.android.gms.maps.model.BitmapDescriptorFactory

class StoresMapLayout @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle), OnMapReadyCallback
{
	interface InfoWindowDelegate
	{
		fun onInfoWindowClick(store: StoreModel)
	}

	private val binding = MapCardBinding.inflate(LayoutInflater.from(this.context), this)
	private var map: GoogleMap? = null

	// Set when the map calls activate on the custom location source. Every location handed in is
	// pushed to the map through it.
	private var locationListener: LocationSource.OnLocationChangedListener? = null
	// Stores received before the map was ready; turned into markers once it is
	private var pendingStores: MutableList<StoreModel>? = null
	// Lets a marker tap find its store. The same reference is passed to StoreCardAdapter in onMapReady().
	private var markerStores: MutableMap<Marker, StoreModel>? = null
	// Last location handed in; onMapReady replays it on the new map.
	private var myLocation: Location? = null
	private var pendingCenter: LatLng? = null
	// Whether the camera should follow the stored location once the map is ready
	private var moveCameraOnLocation = false
	private var infoWindowDelegate: InfoWindowDelegate? = null

	// Runs after the getMapAsync call in resetMap. resetMap nulled map beforehand, so everything
	// queued since then is applied here.
	override fun onMapReady(map: GoogleMap)
	{
		this.map = map
		// Drops markers left from an earlier session; resetMap has already replaced markerStores
		// with an empty map.
		map.clear()

		val uiSettings = map.uiSettings
		uiSettings.setZoomControlsEnabled(true)
		uiSettings.setMapToolbarEnabled(true)
		uiSettings.setMyLocationButtonEnabled(true)

		if (ContextCompat.checkSelfPermission(
				context,
				Manifest.permission.ACCESS_FINE_LOCATION
			) == PackageManager.PERMISSION_GRANTED
			|| ContextCompat.checkSelfPermission(
				context,
				Manifest.permission.ACCESS_COARSE_LOCATION
			) == PackageManager.PERMISSION_GRANTED
		) {
			map.setMyLocationEnabled(true)
		}

		// Replaces the map's own location provider, so the my-location dot only moves to locations
		// passed to setMyLocation or setMyLocationAndMoveCamera.
		map.setLocationSource(object : LocationSource {
			override fun activate(onLocationChangedListener: LocationSource.OnLocationChangedListener) {
				this@StoresMapLayout.locationListener = onLocationChangedListener
			}

			override fun deactivate() = Unit
		})

		// The adapter receives the markerStores map that is current now. resetMap swaps in a new
		// map and requests onMapReady again, so a fresh adapter is set each time.
		map.setInfoWindowAdapter(StoreCardAdapter(context, markerStores))
		map.setOnInfoWindowClickListener { marker -> markerClicked(this, marker) }

		// Draws the queued stores and empties the queue.
		addStoreMarkers(pendingStores!!)

		// Any unapplied setMyLocationAndMoveCamera call leaves the flag set, so the camera then
		// moves to the latest stored location. Otherwise only the dot is updated.
		myLocation?.let { loc ->
			if (moveCameraOnLocation) {
				applyLocation(loc)
			} else {
				locationListener!!.onLocationChanged(myLocation!!)
			}
			moveCameraOnLocation = false
		}
		pendingCenter?.let(::moveCameraTo)
	}

	// addStoreMarkers clears the list it is given, so once the map is ready the caller's list is
	// emptied.
	fun addStores(storesModel: MutableList<StoreModel>)
	{
		if (map == null)
		{
			pendingStores!!.addAll(storesModel)
		}
		else
		{
			addStoreMarkers(storesModel)
		}
	}

	// MapView needs onCreate before getMapAsync. The call must also come before addStores or
	// setMyLocation, because resetMap creates pendingStores.
	fun onCreateMap(savedInstanceState: Bundle?) {
		binding.mapView.onCreate(savedInstanceState)
		resetMap()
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

	// Fresh collections drop queued stores and old marker lookups. Also registers this layout for
	// onMapReady() again.
	fun resetMap()
	{
		binding.mapView.visibility = View.VISIBLE
		binding.emptyCard.visibility = View.GONE

		// With map null, later addStores calls queue their stores until onMapReady runs again.
		map = null
		pendingStores = ArrayList()
		markerStores = HashMap()
		markerStores!!.clear()
		myLocation = null
		pendingCenter = null
		binding.mapView.getMapAsync(this)
	}

	fun showActionMessage(msgResId: Int, buttonTitle: Int?, buttonOnClickListener: View.OnClickListener?)
	{
		showStatus(context.getString(msgResId), buttonTitle, buttonOnClickListener)
	}

	// The button is shown only when buttonTitle is given. The listener is set even when it is
	// null, which clears any earlier one.
	fun showStatus(msg: String?, buttonTitle: Int? = null, buttonOnClickListener: View.OnClickListener? = null)
	{
		binding.mapView.visibility = View.GONE

		binding.emptyCard.binding.run {
			htmlBody.text = msg
			buttonTitle?.let { button.setText(it) }
			button.setVisibleOrGone(buttonTitle != null)
			button.setOnClickListener(buttonOnClickListener)
		}
		binding.emptyCard.show()
	}

	fun setInfoWindowDelegate(infoWindowDelegate: InfoWindowDelegate?) {
		this.infoWindowDelegate = infoWindowDelegate
	}

	// Updates the my-location dot without moving the camera.
	fun setMyLocation(location: Location?)
	{
		myLocation = location

		map?.let {
			// Before the map exists, the location is only stored and onMapReady() forwards it later.
			locationListener!!.onLocationChanged(location!!)
		}
	}

	fun setMyLocationAndMoveCamera(location: Location)
	{
		myLocation = location
		// Stays true until applied, so the camera still moves once onMapReady() runs.
		moveCameraOnLocation = true

		map?.let {
			applyLocation(location)
		}
	}

	fun showRetryStatus(buttonOnClickListener: View.OnClickListener)
	{
		showActionMessage(ResourceIds.storelocator_retry_message, ResourceIds.flow_retry, buttonOnClickListener)
	}

	fun showDismissStatus(buttonOnClickListener: View.OnClickListener)
	{
		showActionMessage(ResourceIds.storelocator_dismiss_message, ResourceIds.storelocator_dismiss_location, buttonOnClickListener)
	}

	fun showEmptyStatus()
	{
		showStatusMessage(ResourceIds.storelocator_empty_message)
	}

	private fun showStatusMessage(msg: Int)
	{
		showStatus(context.getString(msg))
	}

	private fun applyLocation(location: Location) {
		// Cleared so onMapReady() does not move the camera a second time.
		moveCameraOnLocation = false
		locationListener!!.onLocationChanged(location)
		// Zoom 16 frames the location at street level, the same zoom moveCameraTo uses.
		map!!.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(location.latitude, location.longitude), 16.0f))
	}

	private fun addMarkerAt(lat: Double, lon: Double, markerId: Int): Marker {
		val position = LatLng(lat, lon)
		return addMarker(position, markerId)
	}

	private fun addMarker(latlng: LatLng, iconResId: Int): Marker
	{
		return map!!.addMarker(
				MarkerOptions().icon(BitmapDescriptorFactory.fromResource(iconResId)).anchor(0.0f, 1.0f)
						.position(latlng)
		)!!
	}

	private fun moveCameraTo(latLng: LatLng) {
		// This pin is not entered in markerStores, so clicking its info window reports no store.
		addMarker(latLng, DrawableResources.ic_location_pin)
		map!!.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latLng.latitude, latLng.longitude), 16.0f))
	}

	// Each marker is keyed to its store for info window lookups; the list is cleared afterwards.
	private fun addStoreMarkers(storesModelCache: MutableList<StoreModel>)
	{
		for (store in storesModelCache)
		{
			val marker = addMarkerAt(store.latitude, store.longitude, store.pin)
			markerStores!![marker] = store
		}
		storesModelCache.clear()
	}

	private fun markerClicked(adapter: StoresMapLayout, marker: Marker)
	{
		// A marker with no store entry gives null and is ignored, and a missing delegate drops the
		// click.
		val store = adapter.markerStores!![marker]
		store?.let { adapter.infoWindowDelegate?.onInfoWindowClick(it) }
	}
}
