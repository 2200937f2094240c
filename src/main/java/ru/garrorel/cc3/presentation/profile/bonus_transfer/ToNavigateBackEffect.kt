/*
 * Effect mapper that ignores the state and always yields NavigateBackEffect.
 */
package ru.garrorel.cc3.presentation.profile.bonus_transfer

internal object ToNavigateBackEffect : (State) -> Effect {

    override fun invoke(data: State): Effect = Effect.NavigateBackEffect

}
