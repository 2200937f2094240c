/*
 * Reducer that replaces the shown deliveries and sets the global flag; the view model passes null
 * when the local list is empty.
 */
package ru.garrorel.cc3.presentation.delivery.deliveries

internal class SetCountriesState(
    private val countries: List<State.DeliveryViewObject>,
    private val isGlobal: Boolean?,
) : (State) -> State {

    override fun invoke(state: State) = state.copy(
        deliveries = countries,
        isGlobalChecked = isGlobal,
    )
}
