/*
 * Turns every search-text intent into a state update built from the view model's receivers.
 */
package ru.garrorel.cc3.presentation.group_receivers.list

import kotlinx.coroutines.flow.FlowCollector

public class GroupReceiversViewModelLambda04InlinedMap1Collector(
  private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
  private val viewModel: GroupReceiversViewModel,
) : FlowCollector<Intent.ChangeTextSearchIntent> {
  public override suspend fun emit(`value`: Intent.ChangeTextSearchIntent): Unit {
    // The state is first copied with receivers rebuilt from _receivers through toObject, and only
    // then is ChangeTextSearchLambda applied, so with three entries in _receivers the search step
    // sees three mapped receivers.
    downstream.emit(viewModel.state { ChangeTextSearchLambda(value)(copy(receivers = viewModel._receivers.map { viewModel.toObject(it) })) })
  }
}
