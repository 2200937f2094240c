/*
 * Maps any state to Effect.NavigateToMaskEffect and ignores the state's contents.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

internal object NavigateToMaskEffectMapper : (State) -> Effect {
    override fun invoke(state: State): Effect {
        return Effect.NavigateToMaskEffect
    }
}
