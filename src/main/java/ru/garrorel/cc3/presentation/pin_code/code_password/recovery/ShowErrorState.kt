/*
 * Reducer that replaces the cover with an Error built from the throwable's data, plus a retry
 * intent.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.recovery

import ru.garrorel.cc3.presentation.base.extensions.data

class ShowErrorState(
    private val throwable: Throwable,
    private val intent: Intent.ChangeTextCodeIntent
) : (State) -> State {
    override fun invoke(state: State): State = state.copy(
        coverState = State.CoverState.Error(
            errorData = throwable.data,
            retryIntent = Intent.ChangeTextCodeIntent(
                text = intent.text
            )
        )
    )
}
