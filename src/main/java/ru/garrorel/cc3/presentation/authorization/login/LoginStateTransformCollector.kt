/*
 * Each handled intent is wrapped by model.state into a reducer-and-effects pair and emitted once.
 * PasswordVisibilityToggle is built from the model, the remember-credentials reducer from the
 * intent that carries the new checked value, and HideErrorDialogState is a shared object.
 */
package ru.garrorel.cc3.presentation.authorization.login

import kotlinx.coroutines.flow.FlowCollector

// Intents that only change the state are reduced here; all others are skipped.
internal class LoginStateTransformCollector(
    private val collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>,
    private val model: LoginViewModel
) : FlowCollector<Intent> {

    override suspend fun emit(value: Intent) {
        when (value) {
            is Intent.ClickButtonShowPasswordIntent -> collector.emit(model.state(PasswordVisibilityToggle(model)))
            is Intent.ChangeCheckedRememberCredentialsIntent -> collector.emit(model.state(ChangeRememberCredentialsState(value)))
            is Intent.DismissDialogErrorIntent -> collector.emit(model.state(HideErrorDialogState))
            else -> Unit
        }
    }
}
