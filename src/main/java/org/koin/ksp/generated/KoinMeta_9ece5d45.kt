/*
 * Describes CalculatorViewModel for the calculator module: it is exposed as MviViewModel and
 * depends on a SavedStateHandle, a delivery calculation use case and GetLocaleUseCase.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    dependencies = [ "handle:androidx.lifecycle.SavedStateHandle", "getDeliveryCalculationUseCase:ru.garrorel.cc3.domain.delivery_calculator.GetDeliveryCalculationUseCase", "getLocaleUseCase:ru.garrorel.cc3.domain.base.usecases.GetLocaleUseCase" ],
    binds = [ "ru.garrorel.cc3.presentation.base.arch.MviViewModel" ],
    moduleTagId = "mgj42f:RuCoralCc3PresentationCalculatorCalculatorModule",
    value = "ru.garrorel.cc3.presentation.calculator.CalculatorViewModel",
)
private val _KSP_RuCoralCc3PresentationBaseArchMviViewModel: Unit get() = Unit
