/*
 * Turns each lose-focus intent from the upstream into the name text currently held in the view
 * model state, and emits that text downstream.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import kotlinx.coroutines.flow.FlowCollector

internal class LoseFocusNameTextCollector<T>(
    private val collector: FlowCollector<String>,
    private val viewModel: RegistrationReferralStep1ViewModel,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // This cast throws for any other intent, so the upstream must carry only lose-focus
        // intents.
        value as Intent.LoseFocusNameIntent
        collector.emit(
            value = viewModel.currentState.nameState.text
        )
    }
}
