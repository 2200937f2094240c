/*
 * Records the countries view model definition, which needs delivery and locale use cases. The Unit
 * property exists only to carry the annotation.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(value = "ru.garrorel.cc3.presentation.countries.CountriesViewModel", moduleTagId = "2iojov:RuCoralCc3PresentationCountriesModule", dependencies = ["getDeliveriesUseCase:ru.garrorel.cc3.domain.base.usecases.GetDeliveriesUseCase", "getLocaleUseCase:ru.garrorel.cc3.domain.base.usecases.GetLocaleUseCase"], binds = ["ru.garrorel.cc3.presentation.base.arch.MviViewModel"])
private val _KSP_RuCoralCc3PresentationBaseArchMviViewModel: Unit get() = Unit
