package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the intents whose number differs from the text currently shown.
 */
class PhoneNumberChangeFlow(
    private val upstream: Flow<Intent.ChangeTextPhoneNumberIntent>,
    private val viewModel: RegistrationNewStep1ViewModel
) : Flow<Intent.ChangeTextPhoneNumberIntent> {

    override suspend fun collect(collector: FlowCollector<Intent.ChangeTextPhoneNumberIntent>) {
        upstream.collect {
            // Compared against state at the moment each intent arrives, so repeating the shown
            // number emits nothing and only changes pass.
            if (viewModel.currentState.phoneNumberState.text != it.phoneNumber.number)
                collector.emit(it)
        }
    }
}
