/*
 * Builds an effect that requests Android's coarse location permission, ignoring the given state.
 */
package ru.garrorel.cc3.presentation.profile.offices

import android.Manifest

class RequestLocationPermission() : Function1<State, Effect> {
  override fun invoke(p1: State): Effect = Effect.RequestPermissionEffect(
      Manifest.permission.ACCESS_COARSE_LOCATION,
  )
}
