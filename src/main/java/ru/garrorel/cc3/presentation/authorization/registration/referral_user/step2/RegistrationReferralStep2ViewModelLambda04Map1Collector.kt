/*
 * For each password-change intent, forwards the pair that viewModel.state builds from an
 * ApplyPasswordText step.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step2

import kotlinx.coroutines.flow.FlowCollector

/**
 * Invoked on the [Intent.ChangeTextPasswordIntent] action.
 */
internal class RegistrationReferralStep2ViewModelLambda04Map1Collector(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: RegistrationReferralStep2ViewModel,
) : FlowCollector<Intent.ChangeTextPasswordIntent> {

    override suspend fun emit(value: Intent.ChangeTextPasswordIntent) {
        // Unlike the keyboard-done path, the intent is not ignored: it is passed into
        // ApplyPasswordText along with the view model.
        downstream.emit(viewModel.state(ApplyPasswordText(value, viewModel)))
    }
}
