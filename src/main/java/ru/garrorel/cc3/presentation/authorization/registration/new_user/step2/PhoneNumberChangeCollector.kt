/*
 * Wraps each checked phone number change intent, together with the model, in a
 * ChangePhoneNumberState and emits the pair that model.state builds from it.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step2

import kotlinx.coroutines.flow.FlowCollector

class PhoneNumberChangeCollector(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val model: RegistrationNewStep2ViewModel,
) : FlowCollector<Intent> {

    override suspend fun emit(value: Intent) {
        // The cast throws ClassCastException for any other intent type.
        val intent = value as Intent.ChangeCheckedPhoneNumberIntent

        collector.emit(model.state(ChangePhoneNumberState(intent, model)))
    }
}
