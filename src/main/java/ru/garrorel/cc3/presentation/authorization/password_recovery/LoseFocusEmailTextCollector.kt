/*
 * Maps each lose-focus intent to the email text in the view model's current state and emits that
 * string downstream.
 */
package ru.garrorel.cc3.presentation.authorization.password_recovery

import kotlinx.coroutines.flow.FlowCollector

internal class LoseFocusEmailTextCollector<T>(
    private val downstream: FlowCollector<String>,
    private val viewModel: PasswordRecoveryViewModel
) : FlowCollector<Intent.LoseFocusEmailIntent> {
    override suspend fun emit(
        value: Intent.LoseFocusEmailIntent
    ) {
        // The text is read as each intent arrives rather than at construction, so later edits
        // appear in later emissions.
        downstream.emit(viewModel.currentState.emailText)
    }
}
