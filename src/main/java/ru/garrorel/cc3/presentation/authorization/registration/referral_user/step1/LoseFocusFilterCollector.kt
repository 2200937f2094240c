package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import kotlinx.coroutines.flow.FlowCollector

// Passes the focus loss on only while the entered number is missing or invalid
class LoseFocusFilterCollector<T>(
    private val downstream: FlowCollector<Intent.LoseFocusPhoneNumberIntent>,
    private val viewModel: RegistrationReferralStep1ViewModel
): FlowCollector<T> {
    override suspend fun emit(value: T) {
        value as Intent.LoseFocusPhoneNumberIntent
        // A null _phoneNumber gives null, not true, so the focus loss is passed on then too.
        if (viewModel._phoneNumber?.isValid != true){
            downstream.emit(value)
        }
    }
}
