/*
 * Maps any state to the navigate-back effect, ignoring the state's contents.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.viewer

internal object NavigateBack : (State) -> Effect {

    override fun invoke(state: State): Effect = Effect.NavigateBackEffect
}
