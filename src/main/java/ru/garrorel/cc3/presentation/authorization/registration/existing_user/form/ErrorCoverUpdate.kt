/*
 * Replaces the cover with an error cover built from the stored throwable, leaving the other fields
 * unchanged.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import ru.garrorel.cc3.presentation.base.extensions.getData

internal class ErrorCoverUpdate(private val error: Throwable) : (State) -> State {
    override fun invoke(current: State): State {
        return current.copy(
            coverState = State.CoverState.Error(
                errorData = error.getData(),
                retryIntent = Intent.FirstBindIntent
            )
        )
    }
}
