/*
 * Describes LocationSourceImpl and the two providers it relies on, all in DefaultModule. Building
 * a LocationSource resolves a FusedLocationProviderClient and a Geocoder, and each of those is
 * produced from the Android Context, so Context is the only outside input for this chain.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * client and geocoder are matched by the types FusedLocationProviderClient and Geocoder, which the
 * two definitions below bind.
 */
@MetaDefinition(
    dependencies = [ "client:com.google.android.gms.location.FusedLocationProviderClient", "geocoder:android.location.Geocoder" ],
    binds = [ "ru.garrorel.cc3.domain.base.sources.LocationSource" ],
    moduleTagId = "g9ryox:DefaultModule",
    value = "ru.garrorel.cc3.data.location.LocationSourceImpl",
)
val _KSP_RuCoralCc3DomainBaseSourcesLocationSource: Unit get() = Unit

@MetaDefinition(
    dependencies = [ "context:android.content.Context" ],
    binds = [ "com.google.android.gms.location.FusedLocationProviderClient" ],
    moduleTagId = "g9ryox:DefaultModule",
    value = "ru.garrorel.cc3.data.location.fusedLocationProviderClient",
)
val _KSP_ComGoogleAndroidGmsLocationFusedLocationProviderClient: Unit get() = Unit

@MetaDefinition(
    dependencies = [ "context:android.content.Context" ],
    binds = [ "android.location.Geocoder" ],
    moduleTagId = "g9ryox:DefaultModule",
    value = "ru.garrorel.cc3.data.location.geocoder",
)
val _KSP_AndroidLocationGeocoder: Unit get() = Unit
