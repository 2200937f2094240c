/*
 * Adapts an intent flow into reducer and effect-list pairs for cancel-reason text edits, handing
 * every item to ChangeCancelReasonCollector.
 */
package ru.garrorel.cc3.presentation.profile.orders.details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress(
    "CAST_NEVER_SUCCEEDS",
    "SENSELESS_COMPARISON",
    "UNINITIALIZED_VARIABLE",
)
class ChangeCancelReasonFlow(
    private val upstream: Flow<Intent>,
    private val viewModel: OrderDetailsViewModel,
) : Flow<Pair<(State) -> State,
        List<(State)-> Effect>>> {
  public override suspend fun collect(collector: FlowCollector<Pair<(State) ->
      State, List<(State) ->
      Effect>>>) {
    // Each collect call collects upstream anew with a fresh wrapper around the caller's collector.
    this.upstream.collect(ChangeCancelReasonCollector<Intent>(collector,
        viewModel))
  }
}
