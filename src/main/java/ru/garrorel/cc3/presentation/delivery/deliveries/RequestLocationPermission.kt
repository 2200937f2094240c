/*
 * Effect producer that ignores the state and requests coarse location permission.
 */
package ru.garrorel.cc3.presentation.delivery.deliveries

import android.Manifest

internal object RequestLocationPermission : (State) -> Effect {

    override fun invoke(state: State) = Effect.RequestPermissionEffect(
        permission = Manifest.permission.ACCESS_COARSE_LOCATION
    )
}
