/*
 * Records one dev menu module view model definition, bound to the MVI view model type and needing
 * a cached notification token use case.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(value = "ru.garrorel.cc3.dev_menu.presentation.DevMenuViewModel", moduleTagId = "xk1d8y:RuCoralCc3Dev_menuPresentationDevMenuModule", dependencies = ["getNotificationTokenUseCase:ru.garrorel.cc3.dev_menu.domain.GetCachedNotificationTokenUseCase"], binds = ["ru.garrorel.cc3.presentation.base.arch.MviViewModel"])
private val _KSP_RuCoralCc3PresentationBaseArchMviViewModel: Unit get() = Unit
