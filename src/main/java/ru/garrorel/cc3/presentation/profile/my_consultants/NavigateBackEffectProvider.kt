/*
 * Stateless effect producer that yields NavigateBackEffect whatever the state.
 */
package ru.garrorel.cc3.presentation.profile.my_consultants

internal object NavigateBackEffectProvider : (State) -> Effect {
    override fun invoke(p1: State) = Effect.NavigateBackEffect
}
