/*
 * Turns close-action clicks into snapshot pairs by collecting flow through a
 * ClickActionCloseCollector created for each collect call.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each close-action click to one pair of state reducer and effect builders from
 * viewModel.effect, in order.
 */
class ClickActionCloseMapFlow(
    private val flow: Flow<Intent.ClickActionCloseIntent>,
    private val viewModel: RegistrationReferralStep2ViewModel,
) : Flow<Pair<((State) -> State), List<(State) -> Effect>>> {

    override suspend fun collect(collector: FlowCollector<Pair<((State) -> State), List<(State) -> Effect>>>) {
        // Each subscription gets its own collector, bound to the caller's collector and the view
        // model.
        flow.collect(
            ClickActionCloseCollector(
                collector = collector,
                viewModel = viewModel,
            )
        )
    }
}
