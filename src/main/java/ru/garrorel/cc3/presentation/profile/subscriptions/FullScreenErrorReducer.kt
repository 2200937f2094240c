/*
 * Covers the screen with the error data and FirstBindIntent, which makes the view model reload
 * subscriptions when sent.
 */
package ru.garrorel.cc3.presentation.profile.subscriptions

import ru.garrorel.cc3.presentation.base.extensions.getData

internal class FullScreenErrorReducer(
    private val throwable: Throwable
) : (State) -> State by {
    it.copy(
        coverState = State.CoverState.ErrorFullScreen(
            throwable.getData(),
            Intent.FirstBindIntent
        )
    )
}
