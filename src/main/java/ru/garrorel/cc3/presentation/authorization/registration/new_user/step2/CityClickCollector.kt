/*
 * Maps each city block click intent to the pair that model.effect builds for a
 * NavigateToCitiesChange and emits that pair downstream unchanged.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step2

import kotlinx.coroutines.flow.FlowCollector

class CityClickCollector(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val model: RegistrationNewStep2ViewModel,
) : FlowCollector<Intent> {

    override suspend fun emit(value: Intent) {
        // Only city block clicks are expected here
        value as Intent.ClickBlockGetCityIntent

        collector.emit(model.effect(NavigateToCitiesChange(model)))
    }
}
