/*
 * Reducer that puts the thrown error's data and the failed download intent into the cover error
 * state, so the screen can offer that intent again.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.viewer

import ru.garrorel.cc3.presentation.base.extensions.data

internal class ShowCoverError(
    private val error: Throwable,
    private val intent: Intent.ClickButtonDownloadIntent,
) : (State) -> State {
    override fun invoke(current: State): State {
        return current.copy(coverState = State.CoverState.Error(error.data, intent))
    }
}
