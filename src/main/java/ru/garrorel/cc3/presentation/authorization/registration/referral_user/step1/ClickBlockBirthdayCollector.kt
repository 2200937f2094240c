/*
 * Turns each birthday-block click into one downstream emission: the view model's snapshot pair for
 * the date picker.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import kotlinx.coroutines.flow.FlowCollector

class ClickBlockBirthdayCollector(
    private val collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>,
    private val viewModel: RegistrationReferralStep1ViewModel,
): FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        // Any other intent type throws ClassCastException here.
        value as Intent.ClickBlockBirthdayIntent

        collector.emit(
            viewModel.snapshot(ReferralStep1DatePickerSnapshot)
        )
    }
}
