/*
 * Reducer that sets a full-screen error cover built from the throwable; its retry sends the
 * first-bind intent again, which repeats the load.
 */
package ru.garrorel.cc3.presentation.profile.notifications

import ru.garrorel.cc3.presentation.base.extensions.getData

internal class ErrorCoverState(
    private val error: Throwable,
) : (State) -> State {

    override fun invoke(state: State): State {
        return state.copy(
            coverState = State.CoverState.ErrorFullScreen(
                errorData = error.getData(),
                retryIntent = Intent.FirstBindIntent,
            ),
        )
    }
}
