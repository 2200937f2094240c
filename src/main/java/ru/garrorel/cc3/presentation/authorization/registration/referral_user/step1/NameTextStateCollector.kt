/*
 * Wraps each name string from the upstream in a NameUpdate and passes it to viewModel.state. The
 * reducer and effectors that come back are emitted downstream, and a non-string value fails the
 * cast.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import kotlinx.coroutines.flow.FlowCollector

internal class NameTextStateCollector<T>(
    private val collector: FlowCollector<Pair<Reducer, List<Effector>>>,
    private val viewModel: RegistrationReferralStep1ViewModel,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(
            viewModel.state(NameUpdate(text = value as String, viewModel = viewModel))
        )
    }
}
