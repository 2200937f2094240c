/*
 * Turns a flow of locale and mask-map pairs into a flow of country lists. Each collect subscribes
 * to the upstream again through MappedCountriesCollector, so the mapping runs once per upstream
 * emission.
 */
package ru.garrorel.cc3.presentation.phone_number.masks

import java.util.Locale

import kotlin.Pair

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedCountriesFlow(
    private val upstream: Flow<Pair<Locale, Map<String, String>>>
) : Flow<List<State.CountryViewObject>> {

    override suspend fun collect(collector: FlowCollector<List<State.CountryViewObject>>) {
        upstream.collect(MappedCountriesCollector(collector))
    }
}
