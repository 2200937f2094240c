/*
 * A stateless action that ignores the state and always yields the back-click effect.
 */
package ru.garrorel.cc3.presentation.countries

internal object ClickBackAction : (State) -> Effect {
    override fun invoke(state: State): Effect = Effect.ClickBackEffect
}
