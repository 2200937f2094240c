/*
 * Maps each lose-focus email intent to the email text in the view model's current state at that
 * moment, not to anything carried by the intent.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * На каждый [Intent.LoseFocusEmailIntent] выдаёт текущий текст поля почты.
 */
class RegistrationFormViewModelEmailTextFlow(
    private val upstream: Flow<Intent.LoseFocusEmailIntent>,
    private val viewModel: RegistrationFormViewModel
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(RegistrationFormViewModelEmailTextFlowCollector(collector, viewModel))
    }
}
