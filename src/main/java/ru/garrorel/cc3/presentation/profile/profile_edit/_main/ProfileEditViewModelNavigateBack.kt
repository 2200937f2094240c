/*
 * Stateless reducer that returns NavigateBackEffect for any state.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

internal object ProfileEditViewModelNavigateBack:
    (State) -> Effect {

    override fun invoke(
        state: State
    ): Effect  = Effect.NavigateBackEffect
}
