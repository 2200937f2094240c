/*
 * Effect provider that ignores the state and always yields NavigateBackEffect.
 */
package ru.garrorel.cc3.presentation.catalog.offices_availability.list

object NavigateBackEffectProvider : (State) -> Effect {
    override fun invoke(state: State): Effect = Effect.NavigateBackEffect
}
