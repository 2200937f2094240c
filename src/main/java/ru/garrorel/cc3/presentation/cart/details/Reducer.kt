package ru.garrorel.cc3.presentation.cart.details

/**
 * A state update of the cart screen.
 */
typealias Reducer = (State) -> State
