/*
 * Binds MessagingSourceImpl as MessagingSource in DefaultModule; building it needs a
 * NotificationsManager, which is matched by its type.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    dependencies = [ "notificationsManager:ru.garrorel.cc3.data.messaging.NotificationsManager" ],
    binds = [ "ru.garrorel.cc3.domain.base.sources.MessagingSource" ],
    moduleTagId = "g9ryox:DefaultModule",
    value = "ru.garrorel.cc3.data.messaging.MessagingSourceImpl",
)
val _KSP_RuCoralCc3DomainBaseSourcesMessagingSource: Unit get() = Unit
