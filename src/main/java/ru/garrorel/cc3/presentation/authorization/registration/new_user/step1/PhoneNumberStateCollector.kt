/*
 * Adapts a collector of state-and-effects pairs so that it accepts phone-number change intents,
 * wrapping each intent in a ChangePhoneNumberUpdate passed to the view model's state builder.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import kotlinx.coroutines.flow.FlowCollector

class PhoneNumberStateCollector(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: RegistrationNewStep1ViewModel
) : FlowCollector<Intent.ChangeTextPhoneNumberIntent> {

    override suspend fun emit(value: Intent.ChangeTextPhoneNumberIntent) {
        collector.emit(viewModel.state(ChangePhoneNumberUpdate(value, viewModel)))
    }
}
