/*
 * Reducer that copies the remember-credentials checkbox value from the intent into state, leaving
 * every other field unchanged.
 */
package ru.garrorel.cc3.presentation.authorization.login

internal class ChangeRememberCredentialsState(private val intent: Intent.ChangeCheckedRememberCredentialsIntent) : (State) -> State {
    override fun invoke(state: State) = state.copy(
        isRememberCredentials = intent.isChecked,
    )
}
