/*
 * Maps each search-text change to a pair of a state function and a list of effect functions, by
 * collecting the upstream through a collector that holds the downstream and the view model.
 */
package ru.garrorel.cc3.presentation.group_receivers.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class GroupReceiversViewModelLambda04InlinedMap1(
  private val upstream: Flow<Intent.ChangeTextSearchIntent>,
  private val viewModel: GroupReceiversViewModel,
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
  public override suspend fun collect(collector: FlowCollector<Pair<(State) -> State,
      List<(State) -> Effect>>>): Unit {
    // The view model is handed to the collector, which reads its receivers on each emission.
    upstream.collect(GroupReceiversViewModelLambda04InlinedMap1Collector(collector, viewModel))
  }
}
