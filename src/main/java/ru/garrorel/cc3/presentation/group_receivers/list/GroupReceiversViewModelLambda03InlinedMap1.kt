/*
 * Maps each edit-button intent to a pair of a state function and a list of effect functions, by
 * collecting the upstream through a collector that holds the downstream and the view model.
 */
package ru.garrorel.cc3.presentation.group_receivers.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class GroupReceiversViewModelLambda03InlinedMap1(
  private val upstream: Flow<Intent.ClickButtonEditIntent>,
  private val viewModel: GroupReceiversViewModel,
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
  public override suspend fun collect(collector: FlowCollector<Pair<(State) -> State,
      List<(State) -> Effect>>>): Unit {
    // The view model is handed to the collector so each emission can build its pair.
    upstream.collect(GroupReceiversViewModelLambda03InlinedMap1Collector(collector, viewModel))
  }
}
