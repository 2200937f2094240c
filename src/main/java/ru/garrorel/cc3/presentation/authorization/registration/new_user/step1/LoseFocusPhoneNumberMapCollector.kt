/*
 * Turns each phone-number focus-loss intent into the pair from viewModel.state(PhoneErrorUpdate),
 * carrying the phone-number error string resource, and emits it downstream.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import kotlinx.coroutines.flow.FlowCollector

import ru.garrorel.cc3.presentation.resources.R

class LoseFocusPhoneNumberMapCollector<T>(
    private val downstream: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>,
    private val viewModel: RegistrationNewStep1ViewModel,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The cast only asserts the type, and other values throw ClassCastException.
        @Suppress("UNUSED_VARIABLE")
        value as Intent.LoseFocusPhoneNumberIntent
        val stateUpdate = viewModel.state(PhoneErrorUpdate(R.string.registration_step1_error_phone_number))

        downstream.emit(stateUpdate)
    }
}
