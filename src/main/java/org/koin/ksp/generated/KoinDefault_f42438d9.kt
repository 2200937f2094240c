/*
 * Registers GetFavoriteInformationUseCase with a Koin module so it can be injected, building it
 * from four dependencies resolved by type.
 */
package org.koin.ksp.generated

import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.meta.annotations.ExternalDefinition
import ru.garrorel.cc3.domain.favorite.GetFavoriteInformationUseCase

@ExternalDefinition("ru.garrorel.cc3.domain.favorite")
fun Module.defineRuCoralCc3DomainFavoriteGetFavoriteInformationUseCase() {
    val declaration: (Scope, ParametersHolder) -> GetFavoriteInformationUseCase = {
            scope, _ -> GetFavoriteInformationUseCase(scope.get(),scope.get(),scope.get(),scope.get())
    }
    // factory, unlike single, builds a fresh use case on every request, so nothing is cached or
    // shared.
    factory(definition = declaration)
}
