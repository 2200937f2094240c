/*
 * Koin singletons for the Play services fused location client and the platform Geocoder, each
 * built once from the injected Context on first request.
 */
package ru.garrorel.cc3.data.location

import android.content.Context
import android.location.Geocoder
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import org.koin.core.annotation.Single

@Single
fun fusedLocationProviderClient(context: Context): FusedLocationProviderClient {
    return LocationServices.getFusedLocationProviderClient(context)
}

@Single
fun geocoder(context: Context): Geocoder {
    return Geocoder(context)
}
