/*
 * Replaces the cover with an Error holding the throwable's data and the clicked-file intent, and
 * copies every other state field unchanged.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import ru.garrorel.cc3.presentation.base.extensions.data

internal class FileErrorState(
    private val throwable: Throwable,
    private val intent: Intent.ClickItemFileIntent
) : (State) -> State {

    override fun invoke(state: State): State =
        state.copy(coverState = State.CoverState.Error(throwable.data, intent))
}
