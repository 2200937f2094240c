/*
 * Maps each incoming name string to the pair that model.state returns for a NameInputUpdate of
 * that name and the model, then emits the pair downstream.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import kotlinx.coroutines.flow.FlowCollector

class NameStateCollector constructor(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val model: RegistrationFormViewModel,
) : FlowCollector<String> {
    override suspend fun emit(name: String) {
        val pair = model.state(NameInputUpdate(name, model))
        downstream.emit(pair)
    }
}
