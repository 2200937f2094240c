/*
 * On each lose-focus intent, emits the surname text held in the model's current state at the
 * moment the intent arrives; nothing in the intent itself is read.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import kotlinx.coroutines.flow.FlowCollector

class SurnameFocusTextCollector constructor(
    private val downstream: FlowCollector<String>,
    private val model: RegistrationFormViewModel
) : FlowCollector<Intent.LoseFocusSurnameIntent> {
    override suspend fun emit(value: Intent.LoseFocusSurnameIntent) {
        val text = model.currentState.surnameState.text
        downstream.emit(text)
    }
}
