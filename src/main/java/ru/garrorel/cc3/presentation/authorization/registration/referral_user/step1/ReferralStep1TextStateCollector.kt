/*
 * Turns each surname string into the view model's SurnameUpdate result and emits that reducer and
 * effects pair downstream.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import kotlinx.coroutines.flow.FlowCollector

internal class ReferralStep1TextStateCollector<T>(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: RegistrationReferralStep1ViewModel,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Non-string values throw ClassCastException here.
        value as String
        val result = viewModel.state(SurnameUpdate(value, viewModel))
        collector.emit(result)
    }
}
