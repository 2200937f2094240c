/*
 * Reducer that replaces the cover with an error cover built from a throwable, whose retry action
 * is the confirm-button intent.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

import ru.garrorel.cc3.presentation.base.extensions.getData

class ErrorCoverStateChange(
    private val throwable: Throwable
) : (State) -> State {

    override fun invoke(prevState: State): State {
        // Only coverState changes, so the entered contact stays as it was for a retry.
        return prevState.copy(
            coverState = State.CoverState.Error(
                errorData = throwable.getData(),
                retryIntent = Intent.ClickButtonConfirmIntent,
            )
        )
    }
}
