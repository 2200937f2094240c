/*
 * Registers GetCityByInputUseCase in a Koin module and wires it to the DataStoreSource and
 * NetworkSource definitions, resolved by type.
 */
package org.koin.ksp.generated

import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.meta.annotations.ExternalDefinition
import ru.garrorel.cc3.domain.base.sources.DataStoreSource
import ru.garrorel.cc3.domain.base.sources.NetworkSource
import ru.garrorel.cc3.domain.city_search.GetCityByInputUseCase

@ExternalDefinition(value = "ru.garrorel.cc3.domain.city_search")
fun Module.defineRuCoralCc3DomainCity_searchGetCityByInputUseCase() {
    val moduleInstance = this
    // The definition ignores parameterHolder, so values passed with parametersOf at the call site
    // never reach the constructor.
    val definition: Function2<Scope, ParametersHolder, GetCityByInputUseCase> = { scope: Scope, parameterHolder: ParametersHolder ->
        GetCityByInputUseCase(scope.get<DataStoreSource>(parameters = null), scope.get<NetworkSource>(parameters = null))
    }
    // Each request creates a fresh GetCityByInputUseCase.
    moduleInstance.factory<GetCityByInputUseCase>(
        qualifier = null,
        definition = definition
    )
}
