/*
 * Implementers write transform; invoke forwards to it, so it works as a function.
 */
package ru.garrorel.cc3.presentation.main

/**
 * A state update; usable wherever a (State) -> State is expected.
 */
interface StateTransform : (State) -> State {
    fun transform(state: State): State

    override fun invoke(state: State): State = transform(state)
}
