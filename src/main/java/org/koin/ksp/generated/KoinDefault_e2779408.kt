/*
 * Registers three Koin singletons for location lookups: a FusedLocationProviderClient and a
 * Geocoder, each built by a helper from the Context found in the scope, and a LocationSourceImpl
 * built from those two and also exposed as LocationSource. Each instance is created on first
 * request and then reused, so a Context definition must be resolvable by then or the lookup fails.
 */
package org.koin.ksp.generated

import android.content.Context
import android.location.Geocoder
import com.google.android.gms.location.FusedLocationProviderClient
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.bind
import org.koin.meta.annotations.ExternalDefinition
import ru.garrorel.cc3.data.location.LocationSourceImpl
import ru.garrorel.cc3.data.location.fusedLocationProviderClient
import ru.garrorel.cc3.data.location.geocoder
import ru.garrorel.cc3.domain.base.sources.LocationSource

@ExternalDefinition("ru.garrorel.cc3.data.location")
public fun Module.defineRuCoralCc3DataLocationLocationSourceImpl() {
  // The lambda ignores the ParametersHolder, so values passed at get time have no effect on the
  // shared instance.
  val definition: Function2<Scope, ParametersHolder, LocationSourceImpl> = {
    scope, _ ->  LocationSourceImpl(scope.get<FusedLocationProviderClient>(), scope.get<Geocoder>())
  }

  // bind LocationSourceImpl -> LocationSource
  single(definition = definition) bind LocationSource::class
}
@ExternalDefinition("ru.garrorel.cc3.data.location")
public fun Module.defineRuCoralCc3DataLocationfusedLocationProviderClient() {
  val definition: Function2<Scope, ParametersHolder, FusedLocationProviderClient> = {
    scope, _ ->  fusedLocationProviderClient(scope.get<Context>())
  }

  // bind FusedLocationProviderClient -> FusedLocationProviderClient
  single(definition = definition) bind FusedLocationProviderClient::class
}
/**
 * Like the client above, the Geocoder is bound only to its own type.
 */
@ExternalDefinition("ru.garrorel.cc3.data.location")
public fun Module.defineRuCoralCc3DataLocationgeocoder() {
  val definition: Function2<Scope, ParametersHolder, Geocoder> = {
    scope, _ ->  geocoder(scope.get<Context>())
  }

  // bind Geocoder -> Geocoder
  single(definition = definition) bind Geocoder::class
}
