/*
 * Supplies the device's position as a one-item RxJava stream built on Google Play services
 * location APIs. observeLocation first confirms Play services availability, then tries a fresh
 * fix, then the last known fix, and finally checks location settings only to produce a more
 * specific error. Each private step wraps a Play services Task in a Single, turning its success,
 * failure and cancel listeners into emitter calls. The resulting Location is copied field by field
 * into a LocationInfo.
 */
package at.ixvalor.android.common.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.SystemClock
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.AvailabilityException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationServices
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import rx.Observable
import rx.Single
import com.google.android.gms.tasks.CancellationTokenSource

/**
 * Holds only the Context, which is used to get the fused location and settings clients on each
 * call, so instances keep no request state between subscriptions.
 */
class PscLocationProvider(private val context: Context) : LocationProvider {

    /**
     * The Play services check runs first, and location is only requested after it succeeds. Age is
     * the time since the fix by elapsedRealtimeNanos, in nanoseconds, while time is the location's own time
     * field.
     */
    override fun observeLocation(vararg params: String): Observable<LocationInfo> =
        checkApiAvailability().flatMap {
            // If a fresh fix fails or takes over 3 seconds, the last known fix is tried; if that
            // also fails, checkLocationSettings runs, which never emits a location and only
            // replaces the error. lastLocation() is built here at once, but as a fromEmitter
            // Single it queries nothing until the fallback subscribes.
            currentLocation().timeout(3, TimeUnit.SECONDS)
                .onErrorResumeNext(lastLocation().onErrorResumeNext { checkLocationSettings() })
        }
            .map { location ->
                LocationInfo
                    .LocationInfoBuilder()
                    .setLongitude(location.longitude)
                    .setLatitude(location.latitude)
                    .setAccuracy(location.accuracy)
                    .setAltitude(location.altitude)
                    .setBearing(location.bearing)
                    .setProvider(location.provider)
                    .setSpeed(location.speed)
                    .setTime(location.time)
                    .apply { setAge(SystemClock.elapsedRealtimeNanos() - location.elapsedRealtimeNanos) }
                    .build()
            }.toObservable()

    /**
     * Emits true once Play services reports the fused location API available. An
     * AvailabilityException becomes GoogleAPIConnectionException carrying the ConnectionResult, so
     * callers can inspect why the connection failed; any other failure is passed on unchanged.
     */
    private fun checkApiAvailability(): Single<Boolean> = Single.fromEmitter<Boolean> { emitter ->
        GoogleApiAvailability.getInstance().checkApiAvailability(LocationServices.getFusedLocationProviderClient(context)).addOnFailureListener { e ->
            if (e is AvailabilityException) {
                val result = e.getConnectionResult(LocationServices.getFusedLocationProviderClient(context))
                emitter.onError(GoogleAPIConnectionException("Error connecting to GoogleApiClient.", result))
            } else {
                emitter.onError(e)
            }
        }.addOnSuccessListener {
            emitter.onSuccess(true)
        }.addOnCanceledListener {
            emitter.onError(
                CancellationException("Check api availability task has already been canceled")
            )
        }
    }

    /**
     * Used only as the last fallback. When settings already allow location it still fails, with
     * NoLocationAvailableException; otherwise it passes on the settings failure, so subscribers
     * can tell whether settings are the cause.
     */
    private fun checkLocationSettings(): Single<Location> = Single.fromEmitter<Location> { emitter ->
        val request = LocationSettingsRequest.Builder()
            .addLocationRequest(LocationRequest.create().setPriority(100))
            .setAlwaysShow(true).build()
        LocationServices.getSettingsClient(context).checkLocationSettings(request)
            .addOnSuccessListener {
                // Settings are satisfied, yet no location could be obtained
                emitter.onError(NoLocationAvailableException())
            }
            .addOnFailureListener { e -> emitter.onError(e) }
            .addOnCanceledListener {
                emitter.onError(
                    CancellationException(
                        "Check location settings task has already been canceled"
                    )
                )
            }
    }

    @SuppressLint("MissingPermission")
    private fun currentLocation(): Single<Location> = Single.fromEmitter<Location> { emitter ->
        val cancellationTokenSource = CancellationTokenSource()
        // Requests one new fix. A null result becomes NoLocationAvailableException, so the
        // fallback chain in observeLocation handles it like any other failure.
        LocationServices.getFusedLocationProviderClient(context).getCurrentLocation(100, cancellationTokenSource.token)
            .addOnSuccessListener { location ->
                if (location == null) {
                    emitter.onError(NoLocationAvailableException())
                } else {
                    emitter.onSuccess(location)
                }
            }.addOnFailureListener { e ->
                emitter.onError(e)
            }.addOnCanceledListener {
                emitter.onError(
                    CancellationException(
                        "Get current location task has already been canceled"
                    )
                )
            }

        // Cancels the pending request once the subscriber unsubscribes
        emitter.setCancellation { cancellationTokenSource.cancel() }
    }

    /**
     * Reads the cached last known fix without starting a new request. Unlike currentLocation it
     * sets no cancellation, so nothing cancels this task when the subscriber unsubscribes.
     */
    @SuppressLint("MissingPermission")
    private fun lastLocation(): Single<Location> = Single.fromEmitter { emitter ->
        LocationServices.getFusedLocationProviderClient(context).lastLocation.addOnSuccessListener { location ->
            if (location == null) {
                emitter.onError(NoLocationAvailableException())
            } else {
                emitter.onSuccess(location)
            }
        }.addOnFailureListener { e ->
            emitter.onError(e)
        }.addOnCanceledListener {
            emitter.onError(
                CancellationException(
                    "Get last location task has already been canceled"
                )
            )
        }
    }

    companion object
}
