/*
 * Registers MainActivityViewModel in the app-level module as an MviViewModel whose only dependency
 * is a HandleNotificationTokenUseCase, matched by its type.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    dependencies = [ "handleNotificationTokenUseCase:ru.garrorel.cc3.domain.base.usecases.messaging.HandleNotificationTokenUseCase" ],
    binds = [ "ru.garrorel.cc3.presentation.base.arch.MviViewModel" ],
    moduleTagId = "xz34ga:RuCoralCc3AppModule",
    value = "ru.garrorel.cc3.MainActivityViewModel",
)
private val _KSP_RuCoralCc3PresentationBaseArchMviViewModel: Unit get() = Unit
