/*
 * Registers two use cases as Koin factories, and each factory builds a new instance every time the
 * use case is requested. Their source dependencies are resolved from the container when the
 * instance is built.
 */
package org.koin.ksp.generated

import org.koin.core.module.Module
import org.koin.meta.annotations.ExternalDefinition

@ExternalDefinition("ru.garrorel.cc3.domain.countries")
public fun Module.defineRuCoralCc3DomainCountriesGetCountryIdUseCase() {
    // Because this is a factory, every request gets a new use case; the sources it receives are
    // whatever scope their own definitions give them.
    factory {
        ru.garrorel.cc3.domain.countries.GetCountryIdUseCase(
            get<ru.garrorel.cc3.domain.base.sources.LocationSource>(),
            get<ru.garrorel.cc3.domain.base.usecases.GetCurrentLocationUseCase>(),
        )
    }
}

@ExternalDefinition("ru.garrorel.cc3.domain.countries")
public fun Module.defineRuCoralCc3DomainCountriesGetCurrentDeliveryUseCase() {
    factory {
        // NetworkSource resolves to the shared NetworkSourceImpl through the bind in the network
        // definitions.
        ru.garrorel.cc3.domain.countries.GetCurrentDeliveryUseCase(
            get<ru.garrorel.cc3.domain.base.sources.PlatformSource>(),
            get<ru.garrorel.cc3.domain.base.sources.DataStoreSource>(),
            get<ru.garrorel.cc3.domain.base.sources.NetworkSource>(),
        )
    }
}
