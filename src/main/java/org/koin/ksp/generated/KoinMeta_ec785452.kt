/*
 * Records the deliveries view model definition, which needs a saved state handle and two use
 * cases.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * The property is private, so other files in this package can declare the same name.
 */
@MetaDefinition(value = "ru.garrorel.cc3.presentation.delivery.deliveries.DeliveriesViewModel", moduleTagId = "lsmniv:RuCoralCc3PresentationDeliveryDeliveryModule", dependencies = ["handle:androidx.lifecycle.SavedStateHandle", "getDeliveriesUseCase:ru.garrorel.cc3.domain.base.usecases.GetDeliveriesUseCase", "getCountryIdUseCase:ru.garrorel.cc3.domain.countries.GetCountryIdUseCase"], binds = ["ru.garrorel.cc3.presentation.base.arch.MviViewModel"])
private val _KSP_RuCoralCc3PresentationBaseArchMviViewModel: Unit get() = Unit
