/*
 * Wraps the fused location client and Geocoder behind LocationSource, turning each callback-style
 * request into a cold Flow that is cut to its first value by take(1). The two location getters map
 * platform fixes to the domain Location and fall back to null on a missing permission, a failure
 * or, for the current location, a two-second timeout. getCountryCode picks the asynchronous or
 * blocking geocoder call by SDK level and falls back to an empty string. sortByLocation orders
 * items by straight-line distance from the user. Every collection starts a fresh platform request.
 */
package ru.garrorel.cc3.data.location

import android.annotation.SuppressLint
import android.location.Address
import android.location.Geocoder
import android.os.Build
import android.os.Looper
import androidx.core.location.LocationRequestCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.timeout
import kotlinx.coroutines.withContext
import org.koin.core.annotation.Single
import java.io.IOException
import ru.garrorel.cc3.domain.base.entities.region.Location
import ru.garrorel.cc3.domain.base.sources.LocationSource
import java.util.concurrent.TimeoutException
import kotlin.time.Duration.Companion.seconds
import android.location.Location as AndroidLocation

@Single
class LocationSourceImpl(
    private val client: FusedLocationProviderClient,
    private val geocoder: Geocoder,
) : LocationSource {

    private val comparator = NearestLocationComparator()

    override fun <T> sortByLocation(
        collection: Collection<T>, userLocation: Location, getLocation: (T) -> Location?,
    ): Flow<List<T>> = flow {
        // The user position is converted once here, and the resulting comparator is reused for
        // every pairwise comparison in the sort.
        val comp = comparator(userLocation)
        // Items without a location sort last.
        emit(collection.sortedWith(compareBy(nullsLast(comp)) { getLocation(it) }))
    }

    override fun getLastKnownLocation(): Flow<Location?> = callbackFlow {
        try {
            // On a failed task, both the complete listener (sending null) and the failure listener
            // fire; take(1) keeps whichever value arrives first and cancels the producer.
            client.lastLocation.addOnCompleteListener { task ->
                val location = task.takeIf { it.isSuccessful }?.result?.let { Location(it.latitude, it.longitude) }
                trySend(location)
            }.addOnFailureListener {
                trySend(null)
            }
        } catch (ex: SecurityException) {
            // Thrown synchronously when location permission is not granted.
            trySend(null)
        }
        // Keeps the channel open until take(1) cancels it; callbackFlow fails if its block returns
        // without awaitClose.
        awaitClose()
    }
        .take(1)

    @SuppressLint("MissingPermission")
    override fun getCurrentLocation(): Flow<Location?> {
        val permissionsFlow = callbackFlow {
            // An interval of 0 asks for fixes as fast as the provider delivers them; only the
            // first is used.
            val locationRequest =  LocationRequest.Builder(
                LocationRequestCompat.QUALITY_HIGH_ACCURACY,
                0,
            ).build()
            val callback = object : LocationCallback() {
                override fun onLocationResult(result: LocationResult) {
                    val location = result.lastLocation?.let {
                        Location(
                            latitude = it.latitude,
                            longitude = it.longitude,
                        )
                    }
                    // A result without a last location emits null, and take(1) accepts that null
                    // as the answer.
                    trySend(location)
                }
            }
            try {
                // Callbacks arrive on the main thread; trySend may be called from any thread.
                client.requestLocationUpdates(locationRequest, callback, Looper.getMainLooper())
            } catch (ex: SecurityException) {
                trySend(null)
            }
            // Runs when take(1) or the timeout cancels the producer, stopping the high-accuracy
            // updates that would otherwise keep running.
            awaitClose {
                client.removeLocationUpdates(callback)
            }
        }

        // Emits null when no location arrives within the timeout
        return permissionsFlow
            .timeout(2.seconds)
            .catch {
                // timeout raises this when no value arrives within two seconds; any other error
                // still reaches the collector.
                if (it is TimeoutCancellationException) {
                    emit(null)
                } else {
                    throw it
                }
            }
            .take(1)
    }

    /**
     * Emits an empty string when the geocoder finds no address or fails, or the pre-33 call
     * times out.
     */
    override fun getCountryCode(location: Location): Flow<String> =
        callbackFlow {
            // TIRAMISU is API 33, where the listener-based overload exists.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Asynchronous geocoder API
                geocoder.getFromLocation(location.latitude, location.longitude, 1, object : Geocoder.GeocodeListener {
                    override fun onGeocode(addresses: MutableList<Address>) {
                        // With maxResults 1, only the first address matters; a missing list entry
                        // or country code becomes "".
                        trySend(addresses.getOrNull(0)?.countryCode ?: "")
                    }

                    override fun onError(errorMessage: String?) {
                        trySend("")
                    }
                })
            } else {
                try {
                    // The pre-33 call blocks, so it runs on the IO dispatcher; it may return null,
                    // which also maps to "".
                    withContext(Dispatchers.IO) {
                        geocoder.getFromLocation(location.latitude, location.longitude, 1)?.getOrNull(0)?.countryCode.let { trySend(it ?: "") }
                    }
                } catch (ignored: TimeoutException) {
                    trySend("")
                } catch (ignored: IOException) {
                    trySend("")
                }
            }

            awaitClose()
        } .take(1)

    /**
     * Compares by distance in metres from the user, so items at 1 km and 5 km sort in that order.
     */
    class NearestLocationComparator {
        operator fun invoke(location: Location): Comparator<Location> {
            val userLocation = location.toAndroidLocation()
            return Comparator { first, second ->
                userLocation.distanceTo(first.toAndroidLocation())
                    .compareTo(userLocation.distanceTo(second.toAndroidLocation()))
            }
        }

        // Builds a bare platform Location carrying only the coordinates, which is all distanceTo
        // reads.
        private fun Location.toAndroidLocation(): AndroidLocation =
            AndroidLocation("").apply { latitude = this@toAndroidLocation.latitude; longitude = this@toAndroidLocation.longitude }
    }
}
