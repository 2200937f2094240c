/*
 * Registers InitializeSessionUseCase in a Koin module as a factory definition, so each resolution
 * builds a new instance. Its definition lambda pulls four source interfaces and six other use
 * cases from the container. The resulting factory is indexed by its class, so callers can then
 * request it with get or inject.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package org.koin.ksp.generated

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Definition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import org.koin.meta.annotations.ExternalDefinition
import ru.garrorel.cc3.domain.base.sources.DataBaseSource
import ru.garrorel.cc3.domain.base.sources.DataStoreSource
import ru.garrorel.cc3.domain.base.sources.NetworkSource
import ru.garrorel.cc3.domain.base.sources.PlatformSource
import ru.garrorel.cc3.domain.base.usecases.CheckPinCodeExistsUseCase
import ru.garrorel.cc3.domain.base.usecases.DeletePinCodeUseCase
import ru.garrorel.cc3.domain.base.usecases.GetLocaleUseCase
import ru.garrorel.cc3.domain.base.usecases.IsOnboardingRequiredUseCase
import ru.garrorel.cc3.domain.base.usecases.OpenSessionUseCase
import ru.garrorel.cc3.domain.base.usecases.StoreProfileUseCase
import ru.garrorel.cc3.domain.splash.InitializeSessionUseCase

/**
 * External Definition Extension for ru.garrorel.cc3.domain.splash
 *
 */
@ExternalDefinition("ru.garrorel.cc3.domain.splash")
public fun Module.defineRuCoralCc3DomainSplashInitializeSessionUseCase() {
    // Each get passes no qualifier and no parameters, so it resolves the single unnamed definition
    // of that type. If any of the ten is missing, this lambda throws when the use case is
    // requested, not when the module is built.
    val definition: Definition<InitializeSessionUseCase> = {
        InitializeSessionUseCase(
            dataStoreSource = get<DataStoreSource>(null, null),
            networkSource = get<NetworkSource>(null, null),
            dataBaseSource = get<DataBaseSource>(null, null),
            platformSource = get<PlatformSource>(null, null),
            getLocaleUseCase = get<GetLocaleUseCase>(null, null),
            isOnboardingRequiredUseCase = get<IsOnboardingRequiredUseCase>(null, null),
            storeProfileUseCase = get<StoreProfileUseCase>(null, null),
            openSessionUseCase = get<OpenSessionUseCase>(null, null),
            checkPinCodeExistsUseCase = get<CheckPinCodeExistsUseCase>(null, null),
            deletePinCodeUseCase = get<DeletePinCodeUseCase>(null, null)
        )
    }
    // With the root scope qualifier and no secondary types, the use case is reachable only as
    // InitializeSessionUseCase itself, from the root scope.
    val def = BeanDefinition(
        qualifier = null,
        primaryType = InitializeSessionUseCase::class,
        scopeQualifier = org.koin.core.qualifier.named("_root_"),
        kind = Kind.Factory,
        definition = definition,
        secondaryTypes = emptyList()
    )
    // No instance is cached, so the ten get calls above run again on every request.
    val factory = FactoryInstanceFactory(def)
    // Stores the factory under a key built from the primary class and the null qualifier. Without
    // this step the module would hold no lookup entry for the use case.
    indexPrimaryType(factory)
    KoinDefinition(
        module = this,
        factory = factory
    )
}
