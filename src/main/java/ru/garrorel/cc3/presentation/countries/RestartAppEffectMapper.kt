/*
 * Effect mapper that ignores the state and always yields RestartAppEffect.
 */
package ru.garrorel.cc3.presentation.countries

internal object RestartAppEffectMapper : (State) -> Effect {
    override fun invoke(state: State) = Effect.RestartAppEffect
}
