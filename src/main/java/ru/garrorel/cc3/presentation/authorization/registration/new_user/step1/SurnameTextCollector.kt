/*
 * Each surname focus-loss intent triggers emission of the surname text read from the model's
 * current state at that moment; the intent's contents are never read.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import kotlinx.coroutines.flow.FlowCollector

internal class SurnameTextCollector(
    private val collector: FlowCollector<String>,
    private val model: RegistrationNewStep1ViewModel
): FlowCollector<Intent.LoseFocusSurnameIntent> {
    override suspend fun emit(value: Intent.LoseFocusSurnameIntent) {
        collector.emit(model.currentState.surnameState.text)
    }
}
