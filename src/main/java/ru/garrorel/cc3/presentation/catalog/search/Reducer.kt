package ru.garrorel.cc3.presentation.catalog.search

/**
 * A function of the screen state: Reducer<State> is a state update, Reducer<Effect> builds an
 * effect.
 */
typealias Reducer<T> = (State) -> T
