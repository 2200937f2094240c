/*
 * Emits the view model's current password text each time a lose-focus intent arrives, instead of a
 * state-update pair.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step3

import kotlinx.coroutines.flow.FlowCollector

class LoseFocusPasswordCollector<T>(
    private val collector: FlowCollector<String>,
    private val viewModel: RegistrationNewStep3ViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val it = value as Intent.LoseFocusPasswordIntent
        // The text is read at emit time, so it reflects the state as it is then.
        collector.emit(viewModel.currentState.passwordTextFieldData.text)
    }
}
