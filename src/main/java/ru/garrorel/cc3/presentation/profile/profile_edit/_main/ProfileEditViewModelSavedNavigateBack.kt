/*
 * Stateless reducer that returns NavigateBackEffect for any state passed.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

internal object ProfileEditViewModelSavedNavigateBack:
    (State) -> Effect {

    override fun invoke(
        state: State
    ): Effect = Effect.NavigateBackEffect
}
