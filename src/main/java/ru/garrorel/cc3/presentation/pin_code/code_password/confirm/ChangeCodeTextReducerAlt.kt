/*
 * The same code-text replacement, used on the path where the confirmation matches the created code
 * and is submitted.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.confirm

internal class ChangeCodeTextReducerAlt(
    private val intent: Intent.ChangeTextCodeIntent
) : (State) -> State {
    override fun invoke(state: State): State =
        state.copy(code = intent.text)
}
