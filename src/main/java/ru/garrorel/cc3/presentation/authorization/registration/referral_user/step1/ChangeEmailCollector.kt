/*
 * Wraps each e-mail intent, together with the view model, in a ReferralStep1EmailCleared and emits
 * the built update downstream.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import kotlinx.coroutines.flow.FlowCollector

/** Maps each e-mail text change intent to a state update. */
internal class ChangeEmailCollector(
    private val downstream: FlowCollector<Pair<State.() -> State, List<State.() -> Effect?>>>,
    private val viewModel: RegistrationReferralStep1ViewModel
) : FlowCollector<Intent.ChangeTextEmailIntent> {

    /**
     * Suspends until the downstream collector takes the pair, so updates keep the source's order.
     */
    override suspend fun emit(
        value: Intent.ChangeTextEmailIntent
    ) = downstream.emit(viewModel.state(ReferralStep1EmailCleared(value, viewModel)))
}
