/*
 * Declares CodePasswordSuccessViewModel for the pin code security module as an MviViewModel that
 * needs a SetBalanceMaskedUseCase and a SavedStateHandle, both resolved by type.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    dependencies = [ "setBalanceMaskedUseCase:ru.garrorel.cc3.domain.base.usecases.SetBalanceMaskedUseCase", "handle:androidx.lifecycle.SavedStateHandle" ],
    binds = [ "ru.garrorel.cc3.presentation.base.arch.MviViewModel" ],
    moduleTagId = "2zbvgu:RuCoralCc3PresentationPin_codeSecurityModule",
    value = "ru.garrorel.cc3.presentation.pin_code.code_password.success.CodePasswordSuccessViewModel",
)
private val _KSP_RuCoralCc3PresentationBaseArchMviViewModel: Unit get() = Unit
