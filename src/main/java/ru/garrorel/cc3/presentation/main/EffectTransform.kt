/*
 * Implementers write transform; invoke forwards to it, so the object works as a plain function.
 */
package ru.garrorel.cc3.presentation.main

/**
 * An effect built from the state; usable wherever a (State) -> Effect is expected.
 */
interface EffectTransform : (State) -> Effect {
    fun transform(state: State): Effect

    override fun invoke(state: State): Effect = transform(state)
}
