/*
 * Maps each country block click intent to the pair that model.effect builds for
 * NavigateToCountriesChange and emits that pair downstream unchanged.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step2

import kotlinx.coroutines.flow.FlowCollector

class CountryClickCollector(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val model: RegistrationNewStep2ViewModel,
) : FlowCollector<Intent> {

    override suspend fun emit(value: Intent) {
        // Only country block clicks are expected here
        value as Intent.ClickBlockGetCountryIntent

        collector.emit(model.effect(NavigateToCountriesChange))
    }
}
