/*
 * Adapts a flow of balance-check results into the view model's stream of reducer and effect-list
 * pairs, passing each result to a BalanceVisibilityResultFlowCollector that holds the authorized
 * state captured at click time.
 */
package ru.garrorel.cc3.presentation.profile.profile_details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.garrorel.cc3.domain.base.usecases.CheckBalanceVisibilityToggleUseCase

class BalanceVisibilityResultFlow(
    private val source: Flow<CheckBalanceVisibilityToggleUseCase.BalanceCheckResult>,
    private val viewModel: ProfileDetailsViewModel,
    private val authorizedContentState: State.ContentState.Authorized
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {

    /**
     * Each call collects source anew and forwards its results in order; it returns when source
     * completes.
     */
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        source.collect(
            BalanceVisibilityResultFlowCollector(
                downstream = collector,
                viewModel = viewModel,
                authorizedContentState = authorizedContentState
            )
        )
    }
}
