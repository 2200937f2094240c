/*
 * Registers two analytics singletons in a Koin module through Module extension functions. Each one
 * gets its single constructor dependency from the calling scope, resolved by that parameter's
 * type. Both extensions must be called on the module before it is loaded, or their types cannot be
 * resolved.
 */
package org.koin.ksp.generated

import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.bind
import org.koin.meta.annotations.ExternalDefinition
import ru.garrorel.cc3.data.analytics.AnalyticsManager
import ru.garrorel.cc3.data.analytics.AnalyticsSourceImpl
import ru.garrorel.cc3.domain.base.sources.AnalyticsSource

@ExternalDefinition(value = "ru.garrorel.cc3.data.analytics")
fun Module.defineRuCoralCc3DataAnalyticsAnalyticsSourceImpl() {
    val moduleInstance = this
    val definition: Function2<Scope, ParametersHolder, AnalyticsSourceImpl> = { scope: Scope, parameterHolder: ParametersHolder ->
        AnalyticsSourceImpl(scope.get(parameters = null))
    }
    // A single is built lazily on its first request. The bind call lets AnalyticsSource lookups
    // return this same instance.
    moduleInstance.single<AnalyticsSourceImpl>(
        qualifier = null,
        createdAtStart = false,
        definition = definition
    ).bind(AnalyticsSource::class)
}

@ExternalDefinition(value = "ru.garrorel.cc3.data.analytics")
fun Module.defineRuCoralCc3DataAnalyticsAnalyticsManager() {
    val moduleInstance = this
    val definition: Function2<Scope, ParametersHolder, AnalyticsManager> = { scope: Scope, parameterHolder: ParametersHolder ->
        AnalyticsManager(scope.get(parameters = null))
    }
    // With createdAtStart = true, AnalyticsManager is built as soon as the module loads, so its
    // dependency must already be resolvable at that point.
    moduleInstance.single<AnalyticsManager>(
        qualifier = null,
        createdAtStart = true,
        definition = definition
    )
}
