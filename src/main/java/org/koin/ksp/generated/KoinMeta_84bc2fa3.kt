/*
 * Records CitySearchViewModel for the city search module: it is exposed as MviViewModel and
 * depends on a SavedStateHandle and a GetCityByInputUseCase, both matched by type.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    dependencies = [ "handle:androidx.lifecycle.SavedStateHandle", "getCityByInputUseCase:ru.garrorel.cc3.domain.city_search.GetCityByInputUseCase" ],
    binds = [ "ru.garrorel.cc3.presentation.base.arch.MviViewModel" ],
    moduleTagId = "fel9sy:RuCoralCc3PresentationCity_searchCitySearchModule",
    value = "ru.garrorel.cc3.presentation.city_search.CitySearchViewModel",
)
private val _KSP_RuCoralCc3PresentationBaseArchMviViewModel: Unit get() = Unit
