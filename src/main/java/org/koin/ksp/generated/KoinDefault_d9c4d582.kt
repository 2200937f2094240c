/*
 * Registers three support use cases as Koin factories in the root scope, so each request yields a
 * fresh instance. AddSupportTicketUseCase and GetSupportContactsUseCase both take DataStoreSource
 * and NetworkSource, while GetFilesTypeUseCase takes only PlatformSource. The three functions do
 * not depend on each other and can run in any order. Dependencies are resolved only when a use
 * case is requested.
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
import ru.garrorel.cc3.domain.base.sources.DataStoreSource
import ru.garrorel.cc3.domain.base.sources.NetworkSource
import ru.garrorel.cc3.domain.base.sources.PlatformSource
import ru.garrorel.cc3.domain.support.AddSupportTicketUseCase
import ru.garrorel.cc3.domain.support.GetFilesTypeUseCase
import ru.garrorel.cc3.domain.support.GetSupportContactsUseCase

/**
 * External Definition Extension for ru.garrorel.cc3.domain.support
 *
 */
@ExternalDefinition("ru.garrorel.cc3.domain.support")
public fun Module.defineRuCoralCc3DomainSupportAddSupportTicketUseCase() {
    // Both sources are looked up without a qualifier, so each resolves to the single unnamed
    // definition of its type. For example, DataStoreSource resolves to DataStoreSourceImpl through
    // its bind.
    val definition: Definition<AddSupportTicketUseCase> = {
        AddSupportTicketUseCase(
            dataStoreSource = get<DataStoreSource>(null, null),
            networkSource = get<NetworkSource>(null, null)
        )
    }
    // Kind.Factory labels the definition as a factory. The FactoryInstanceFactory built below is
    // what actually skips caching.
    val def = BeanDefinition(
        qualifier = null,
        primaryType = AddSupportTicketUseCase::class,
        scopeQualifier = org.koin.core.qualifier.named("_root_"),
        kind = Kind.Factory,
        definition = definition,
        secondaryTypes = emptyList()
    )
    val factory = FactoryInstanceFactory(def)
    // Because it is indexed only by its primary type and has no bind, the use case can be resolved
    // only by its own class.
    indexPrimaryType(factory)
    KoinDefinition(
        module = this,
        factory = factory
    )
}

/**
 * External Definition Extension for ru.garrorel.cc3.domain.support
 *
 */
@ExternalDefinition("ru.garrorel.cc3.domain.support")
public fun Module.defineRuCoralCc3DomainSupportGetSupportContactsUseCase() {
    // These are the same two dependencies the ticket use case takes, fetched again for each new
    // instance. The sources they return may still be shared singletons.
    val definition: Definition<GetSupportContactsUseCase> = {
        GetSupportContactsUseCase(
            dataStoreSource = get<DataStoreSource>(null, null),
            networkSource = get<NetworkSource>(null, null)
        )
    }
    val def = BeanDefinition(
        qualifier = null,
        primaryType = GetSupportContactsUseCase::class,
        scopeQualifier = org.koin.core.qualifier.named("_root_"),
        kind = Kind.Factory,
        definition = definition,
        secondaryTypes = emptyList()
    )
    // Every get for GetSupportContactsUseCase runs the lambda above and returns a distinct object.
    val factory = FactoryInstanceFactory(def)
    indexPrimaryType(factory)
    KoinDefinition(
        module = this,
        factory = factory
    )
}

/**
 * External Definition Extension for ru.garrorel.cc3.domain.support
 *
 */
@ExternalDefinition("ru.garrorel.cc3.domain.support")
public fun Module.defineRuCoralCc3DomainSupportGetFilesTypeUseCase() {
    // Only PlatformSource is needed. If no definition of it is loaded, resolution fails at the
    // moment this use case is requested.
    val definition: Definition<GetFilesTypeUseCase> = {
        GetFilesTypeUseCase(
            platformSource = get<PlatformSource>(null, null)
        )
    }
    val def = BeanDefinition(
        qualifier = null,
        primaryType = GetFilesTypeUseCase::class,
        scopeQualifier = org.koin.core.qualifier.named("_root_"),
        kind = Kind.Factory,
        definition = definition,
        secondaryTypes = emptyList()
    )
    // Each function builds its own FactoryInstanceFactory, so the three registrations stay
    // independent of one another.
    val factory = FactoryInstanceFactory(def)
    indexPrimaryType(factory)
    KoinDefinition(
        module = this,
        factory = factory
    )
}
