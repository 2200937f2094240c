/*
 * Registers three main-package use cases, each through its own Module extension function that must
 * be called for that type to become injectable. All three are factories, so each request builds a
 * new object; the quick-actions use cases take one dependency and GetMainInformationUseCase takes
 * seven.
 */
package org.koin.ksp.generated

import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.meta.annotations.ExternalDefinition
import ru.garrorel.cc3.domain.main.FetchQuickActionsSettingsUseCase
import ru.garrorel.cc3.domain.main.GetMainInformationUseCase
import ru.garrorel.cc3.domain.main.SetQuickActionsSettingsUseCase

@ExternalDefinition("ru.garrorel.cc3.domain.main")
fun Module.defineRuCoralCc3DomainMainFetchQuickActionsSettingsUseCase() {
    val declaration: (Scope, ParametersHolder) -> FetchQuickActionsSettingsUseCase = {
            scope, _ -> FetchQuickActionsSettingsUseCase(scope.get())
    }
    factory(definition = declaration)
}

@ExternalDefinition("ru.garrorel.cc3.domain.main")
fun Module.defineRuCoralCc3DomainMainGetMainInformationUseCase() {
    // Each of the seven scope.get() calls infers the wanted type from the matching constructor
    // parameter, and resolution fails if any of those types has no definition in the reachable
    // modules.
    val declaration: (Scope, ParametersHolder) -> GetMainInformationUseCase = {
            scope, _ -> GetMainInformationUseCase(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get()
    )
    }
    factory(definition = declaration)
}

@ExternalDefinition("ru.garrorel.cc3.domain.main")
fun Module.defineRuCoralCc3DomainMainSetQuickActionsSettingsUseCase() {
    val declaration: (Scope, ParametersHolder) -> SetQuickActionsSettingsUseCase = {
            scope, _ -> SetQuickActionsSettingsUseCase(scope.get())
    }
    factory(definition = declaration)
}
