/*
 * Maps each email lose-focus intent to the email text in the view model's current state at the
 * moment the intent arrives.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EmailTextFlow(
    private val upstream: Flow<Intent.LoseFocusEmailIntent>,
    private val viewModel: RegistrationNewStep1ViewModel
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect {
            // The intent's own fields are ignored.
            collector.emit(viewModel.currentState.emailState.text)
        }
    }
}
