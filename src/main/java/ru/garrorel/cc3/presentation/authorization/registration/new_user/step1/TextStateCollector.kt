/*
 * Wraps each incoming text in a NameChangedReducer, hands it to model.state and emits the
 * resulting StateUpdate downstream, one update per text.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import kotlinx.coroutines.flow.FlowCollector

internal class TextStateCollector(
    private val collector: FlowCollector<StateUpdate>,
    private val model: RegistrationNewStep1ViewModel
): FlowCollector<String> {
    override suspend fun emit(value: String) {
        collector.emit(model.state(NameChangedReducer(text = value, model = model)))
    }
}
