/*
 * Reducer that puts a code-change intent's text into the PIN state.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_auth

/**
 * Shows the typed code as it is.
 */
internal class ChangeTextCodeStateUpdate(private val intent: Intent.ChangeTextCodeIntent) : (State) -> State {
    /**
     * The text is not trimmed or length-checked, and all other fields stay as they were.
     */
    override fun invoke(state: State): State = state.copy(code = intent.text)
}
