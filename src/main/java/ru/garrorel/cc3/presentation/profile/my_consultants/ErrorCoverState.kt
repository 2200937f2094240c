/*
 * State reducer that puts up an error cover built from the throwable's data. Its retry sends
 * FirstBindIntent, which the view model handles by loading again.
 */
package ru.garrorel.cc3.presentation.profile.my_consultants

import ru.garrorel.cc3.presentation.base.extensions.getData

internal class ErrorCoverState(
    private val error: Throwable
) : (State) -> State {

    override fun invoke(state: State) = state.copy(
        coverState = State.CoverState.Error(
            errorData = error.getData(),
            retryIntent = Intent.FirstBindIntent
        )
    )
}
