/*
 * For each lose-focus intent, emits the view model's current password text.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step2

import kotlinx.coroutines.flow.FlowCollector

/**
 * Invoked on the [Intent.LoseFocusPasswordIntent] action.
 */
internal class RegistrationReferralStep2ViewModelLambda05Map1Collector(
    private val downstream: FlowCollector<String>,
    private val viewModel: RegistrationReferralStep2ViewModel,
) : FlowCollector<Intent.LoseFocusPasswordIntent> {

    override suspend fun emit(value: Intent.LoseFocusPasswordIntent) {
        // The intent carries nothing used here. The text comes from currentState as read when emit
        // runs.
        downstream.emit(viewModel.currentState.passwordTextFieldData.text)
    }
}
