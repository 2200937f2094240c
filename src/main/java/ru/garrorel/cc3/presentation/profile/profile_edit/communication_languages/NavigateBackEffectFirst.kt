/*
 * Effect factory for going back when accept changes nothing; ignores the state.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit.communication_languages

internal data object NavigateBackEffectFirst : (State) -> Effect {
    override fun invoke(state: State): Effect = Effect.NavigateBackEffect
}
