/*
 * Builds a full-screen error cover from the thrown error's data, with the read-all intent as the
 * cover's action; only coverState changes.
 */
package ru.garrorel.cc3.presentation.profile.notifications

import ru.garrorel.cc3.presentation.base.extensions.getData

internal class ErrorCoverStateFunction(
    private val error: Throwable
) : (State) -> State {

    override fun invoke(state: State) =
        state.copy(
            coverState = State.CoverState.ErrorFullScreen(error.getData(), Intent.ClickActionReadAllIntent)
        )
}
