/*
 * For each policy-text click from upstream, emits the policy navigation effect downstream; no
 * state or saved data is read, so every click yields the same effect.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step2

import kotlinx.coroutines.flow.FlowCollector

class TextPolicyCollector<T>(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: RegistrationReferralStep2ViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Fails fast if the upstream delivers a different intent type
        (value as Intent.ClickTextPolicyIntent)
        downstream.emit(viewModel.effect(ToNavigateToPolicyEffect))
    }
}
