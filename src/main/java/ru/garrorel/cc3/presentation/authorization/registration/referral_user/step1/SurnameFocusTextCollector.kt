/*
 * Emits the surname text read from the view model for each lose-focus event it receives.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import kotlinx.coroutines.flow.FlowCollector

internal class SurnameFocusTextCollector<T>(
    private val collector: FlowCollector<String>,
    private val viewModel: RegistrationReferralStep1ViewModel,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Any value other than LoseFocusSurnameIntent throws ClassCastException here.
        value as Intent.LoseFocusSurnameIntent
        // The text comes from currentState when the event is handled, not from the intent.
        collector.emit(viewModel.currentState.surnameState.text)
    }
}
