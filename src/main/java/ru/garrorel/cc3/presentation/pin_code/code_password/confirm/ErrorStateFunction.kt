/*
 * Reducer that puts an error cover on the state. The cover carries the throwable's data and a
 * retry intent that resubmits the same code text.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.confirm

import ru.garrorel.cc3.presentation.base.extensions.data

internal class ErrorStateFunction(
    private val throwable: Throwable,
    private val intent: Intent.ChangeTextCodeIntent
) : (State) -> State {
    override fun invoke(state: State): State =
        state.copy(
            coverState = State.CoverState.Error(
                errorData = throwable.data,
                retryIntent = Intent.ChangeTextCodeIntent(intent.text)
            )
        )
}
