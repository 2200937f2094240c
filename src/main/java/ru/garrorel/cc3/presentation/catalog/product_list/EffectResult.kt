package ru.garrorel.cc3.presentation.catalog.product_list

/**
 * One step of the view model's output: the state update and the effects it produces.
 */
typealias EffectResult<S, E> = Pair<(S) -> S, List<(S) -> E>>
