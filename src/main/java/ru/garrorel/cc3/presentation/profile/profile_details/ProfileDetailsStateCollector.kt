/*
 * Turns each profile data result into a state-update pair. The result's profile, balance-masking
 * flag and country id go into a ProfileDetailsStateUpdate passed to viewModel.state.
 */
package ru.garrorel.cc3.presentation.profile.profile_details

import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.domain.profile.details.SubscribeProfileDataUseCase

class ProfileDetailsStateCollector<T> constructor(
    private val downstream: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>,
    private val viewModel: ProfileDetailsViewModel,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The cast is to a non-null type, so null or any other type throws.
        value as SubscribeProfileDataUseCase.Result

        val (profile, isBalanceMasked, countryId) = value

        val (state, effect) = viewModel.state(
            ProfileDetailsStateUpdate(
                profileLocal = profile,
                viewModel = viewModel,
                isBalanceMasked = isBalanceMasked,
                countryId = countryId
            )
        )

        downstream.emit(state to effect)
    }
}
