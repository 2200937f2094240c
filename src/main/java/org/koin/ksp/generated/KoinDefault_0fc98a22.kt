/*
 * Registers UpdateOnboardingVersionAndAuthCheckUseCase in a Koin module as a factory. Its two
 * constructor arguments are looked up by explicit type from the requesting scope.
 */
package org.koin.ksp.generated

import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.meta.annotations.ExternalDefinition
import ru.garrorel.cc3.domain.base.sources.DataStoreSource
import ru.garrorel.cc3.domain.base.usecases.IsAuthorizedUseCase
import ru.garrorel.cc3.domain.onboarding.UpdateOnboardingVersionAndAuthCheckUseCase

@ExternalDefinition(value = "ru.garrorel.cc3.domain.onboarding")
fun Module.defineRuCoralCc3DomainOnboardingUpdateOnboardingVersionAndAuthCheckUseCase() {
    val moduleInstance = this
    val definition: Function2<Scope, ParametersHolder, UpdateOnboardingVersionAndAuthCheckUseCase> = { scope: Scope, parameterHolder: ParametersHolder ->
        UpdateOnboardingVersionAndAuthCheckUseCase(scope.get<DataStoreSource>(parameters = null), scope.get<IsAuthorizedUseCase>(parameters = null))
    }
    // Because this is a factory and not a single, every get builds a new use case. Its
    // DataStoreSource and IsAuthorizedUseCase come from whatever definitions those types have.
    moduleInstance.factory<UpdateOnboardingVersionAndAuthCheckUseCase>(
        qualifier = null,
        definition = definition
    )
}
