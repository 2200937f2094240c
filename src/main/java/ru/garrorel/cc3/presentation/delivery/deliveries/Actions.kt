package ru.garrorel.cc3.presentation.delivery.deliveries

/**
 * A state update together with the effects it triggers, as the view model's snapshots carry them.
 */
typealias Actions = Pair<(State) -> State, List<(State) -> Effect>>
