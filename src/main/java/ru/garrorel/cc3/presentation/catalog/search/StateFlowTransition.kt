package ru.garrorel.cc3.presentation.catalog.search

/**
 * One step of the view model's output: the state update and the effects it produces.
 */
typealias StateFlowTransition<S, E> = Pair<(S) -> S, List<(S) -> E>>
