/*
 * Maps each emitted set to the pair that viewModel.state builds for SetPasswordError with the
 * password error string.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step2

import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

/**
 * Sets the password error state for every emitted set.
 */
internal class RegistrationReferralStep2ViewModelLambda05Map2Collector(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: RegistrationReferralStep2ViewModel,
) : FlowCollector<Set<*>> {

    override suspend fun emit(value: Set<*>) {
        // The set is never read, so an empty set produces the same error as a non-empty one. A new
        // UiText is made for each emission.
        downstream.emit(viewModel.state(SetPasswordError(
            UiText(R.string.registration_step3_password_error)
        )))
    }
}
