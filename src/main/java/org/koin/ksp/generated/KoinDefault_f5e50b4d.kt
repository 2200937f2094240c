/*
 * Adds a Koin factory definition that builds a new GetInitialDataUseCase on each request from
 * three dependencies the scope resolves.
 */
package org.koin.ksp.generated

import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.meta.annotations.ExternalDefinition
import ru.garrorel.cc3.domain.dashboard.GetInitialDataUseCase

@ExternalDefinition("ru.garrorel.cc3.domain.dashboard")
fun Module.defineRuCoralCc3DomainDashboardGetInitialDataUseCase() {
    // The ParametersHolder argument is ignored, so parameters passed at injection time never reach
    // the constructor.
    val declaration: (Scope, ParametersHolder) -> GetInitialDataUseCase = {
            scope, _ -> GetInitialDataUseCase(
        scope.get(),
        scope.get(),
        scope.get()
    )
    }
    factory(definition = declaration)
}
