package ru.garrorel.cc3.presentation.catalog.search

/**
 * One step of this screen's output: the state update and the effects it produces.
 */
typealias EffectState = Pair<(State) -> State, List<(State) -> Effect>>
