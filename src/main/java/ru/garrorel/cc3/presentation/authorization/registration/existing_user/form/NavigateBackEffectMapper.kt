/*
 * Maps any state to the navigate-back effect, ignoring its contents.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

internal object NavigateBackEffectMapper : (State) -> Effect {
    override fun invoke(current: State): Effect {
        return Effect.NavigateBackEffect
    }
}
