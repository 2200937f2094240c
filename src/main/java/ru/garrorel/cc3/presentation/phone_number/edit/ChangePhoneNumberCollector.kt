/*
 * Turns each typed phone number into a state pair that copies it into newPhoneNumber.
 */
package ru.garrorel.cc3.presentation.phone_number.edit

import kotlinx.coroutines.flow.FlowCollector

/**
 * Сбор ввода номера телефона [collector]
 */
class ChangePhoneNumberCollector(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: PhoneEditViewModel
) : FlowCollector<Intent.ChangeTextPhoneNumberIntent> {

    override suspend fun emit(value: Intent.ChangeTextPhoneNumberIntent) {
        // No trimming or validation happens here; the raw text goes downstream as is.
        collector.emit(
            value = viewModel.state { copy(newPhoneNumber = value.phoneNumber) }
        )
    }
}
