/*
 * Reducer that replaces the state's code with the text carried by a change-text intent.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.confirm

internal class ChangeCodeTextReducer(
    private val intent: Intent.ChangeTextCodeIntent
) : (State) -> State {
    override fun invoke(state: State): State =
        state.copy(code = intent.text)
}
