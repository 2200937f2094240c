/*
 * Effect factory for the app bar back click; ignores the state.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit.communication_languages

internal data object NavigateBackEffectSecond : (State) -> Effect {
    override fun invoke(state: State): Effect = Effect.NavigateBackEffect
}
