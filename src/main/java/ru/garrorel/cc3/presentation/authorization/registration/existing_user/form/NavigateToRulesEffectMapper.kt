/*
 * Maps any state to the navigate-to-rules effect, ignoring its contents.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

internal object NavigateToRulesEffectMapper : (State) -> Effect {
    override fun invoke(current: State): Effect {
        return Effect.NavigateToRulesEffect
    }
}
