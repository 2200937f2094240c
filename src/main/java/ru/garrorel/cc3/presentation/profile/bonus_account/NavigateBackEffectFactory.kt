/*
 * Maps any state to the navigate-back effect, ignoring its contents.
 */
package ru.garrorel.cc3.presentation.profile.bonus_account

internal object NavigateBackEffectFactory : (State) -> Effect {

    override fun invoke(state: State): Effect {
        return Effect.NavigateBackEffect
    }

}
