/*
 * Ignores each incoming value and forwards the pair that viewModel.state builds from an
 * email-error reducer.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import kotlinx.coroutines.flow.FlowCollector

import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

class RegistrationFormViewModelEmailErrorFlowCollector<T>(
    private val collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>,
    private val viewModel: RegistrationFormViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val error = UiText(R.string.registration_step1_error_email)
        // The text and reducer are rebuilt for every value, so duplicate inputs still emit
        // duplicate updates.
        val pair = viewModel.state(EmailErrorReducer(error))
        collector.emit(pair)
    }
}
