/*
 * Registers the messaging singletons in a Koin module. NotificationsManager takes one dependency
 * by type and two by string qualifier, so definitions under exactly those qualifier names must
 * exist in the same container. MessagingSourceImpl is also bound to its MessagingSource interface.
 */
package org.koin.ksp.generated

import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import org.koin.dsl.bind
import org.koin.meta.annotations.ExternalDefinition
import ru.garrorel.cc3.data.messaging.MessagingSourceImpl
import ru.garrorel.cc3.data.messaging.NotificationsManager
import ru.garrorel.cc3.domain.base.sources.MessagingSource

@ExternalDefinition(value = "ru.garrorel.cc3.data.messaging")
fun Module.defineRuCoralCc3DataMessagingNotificationsManager() {
    val moduleInstance = this
    // A get call fails when the instance is created, not when it is registered, if no definition
    // matches the requested type and qualifier. A mismatched qualifier string therefore shows up
    // only on the first NotificationsManager request.
    val definition: Function2<Scope, ParametersHolder, NotificationsManager> = { scope: Scope, parameterHolder: ParametersHolder ->
        NotificationsManager(scope.get(parameters = null), scope.get(qualifier = StringQualifier(value = "drawable.notification_icon"), parameters = null), scope.get(qualifier = StringQualifier(value = "string.notification_channel_name"), parameters = null))
    }
    moduleInstance.single<NotificationsManager>(
        qualifier = null,
        createdAtStart = false,
        definition = definition
    )
}

@ExternalDefinition(value = "ru.garrorel.cc3.data.messaging")
fun Module.defineRuCoralCc3DataMessagingMessagingSourceImpl() {
    val moduleInstance = this
    val definition: Function2<Scope, ParametersHolder, MessagingSourceImpl> = { scope: Scope, parameterHolder: ParametersHolder ->
        MessagingSourceImpl(scope.get(parameters = null))
    }
    // The bind call makes MessagingSource lookups return this one lazily created instance.
    moduleInstance.single<MessagingSourceImpl>(
        qualifier = null,
        createdAtStart = false,
        definition = definition
    ).bind(MessagingSource::class)
}
