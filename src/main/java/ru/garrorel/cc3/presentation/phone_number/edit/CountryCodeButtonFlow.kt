/*
 * Wraps country-code click intents as a cold Flow of state-and-effect pairs through
 * CountryCodeButtonCollector.
 */
package ru.garrorel.cc3.presentation.phone_number.edit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Событие клика на кнопку кода страны [flow]
 */
class CountryCodeButtonFlow(
    private val flow: Flow<Intent.ClickButtonCountryCodeIntent>,
    private val viewModel: PhoneEditViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    /**
     * Each collect call builds its own CountryCodeButtonCollector and suspends until the source
     * flow completes.
     */
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        flow.collect(
            CountryCodeButtonCollector(
                collector = collector,
                viewModel = viewModel
            )
        )
    }

}
