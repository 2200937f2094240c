/*
 * Describes SupportTicketResultViewModel to Koin as an MviViewModel in the support module whose
 * one dependency, a FetchProfileUseCase, is matched by its type.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    dependencies = [ "fetchProfileUseCase:ru.garrorel.cc3.domain.base.usecases.FetchProfileUseCase" ],
    binds = [ "ru.garrorel.cc3.presentation.base.arch.MviViewModel" ],
    moduleTagId = "ht0rqj:RuCoralCc3PresentationSupportSupportModule",
    value = "ru.garrorel.cc3.presentation.support.support_ticket_result.SupportTicketResultViewModel",
)
private val _KSP_RuCoralCc3PresentationBaseArchMviViewModel: Unit get() = Unit
