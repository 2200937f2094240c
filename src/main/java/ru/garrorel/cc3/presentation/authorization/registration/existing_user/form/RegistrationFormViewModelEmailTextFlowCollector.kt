/*
 * Discards each value and emits the email text held in currentState when emit runs, so every value
 * yields one string.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import kotlinx.coroutines.flow.FlowCollector

class RegistrationFormViewModelEmailTextFlowCollector<T>(
    private val collector: FlowCollector<String>,
    private val viewModel: RegistrationFormViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(viewModel.currentState.emailState.text)
    }
}
