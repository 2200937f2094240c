package ru.garrorel.cc3.presentation.cart.details

/**
 * The effects a cart screen step produces, each built from the state.
 */
typealias Effects = List<(State) -> Effect>
