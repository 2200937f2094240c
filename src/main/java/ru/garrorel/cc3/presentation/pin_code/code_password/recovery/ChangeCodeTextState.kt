/*
 * State reducer that replaces the code field with the text carried by the change intent.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.recovery

class ChangeCodeTextState(
    private val intent: Intent.ChangeTextCodeIntent,
) : (State) -> State {
    override fun invoke(state: State): State {
        return state.copy(
            code = intent.text
        )
    }
}
