/*
 * Turns each phone number change intent into a state change by passing a
 * ReferralStep1PhoneNumberCleared, built from the intent and the view model, to the view model's
 * state.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import kotlinx.coroutines.flow.FlowCollector

class PhoneNumberChangeMapCollector<T>(
    private val downstream: FlowCollector<Pair<StateChange,Effects>>,
    private val viewModel: RegistrationReferralStep1ViewModel
    ): FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Items of any other type fail this cast.
        value as Intent.ChangeTextPhoneNumberIntent
        downstream.emit(viewModel.state(
            ReferralStep1PhoneNumberCleared(
                value,
                viewModel
            )
        ))
    }
}
