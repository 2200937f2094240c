/*
 * Turns every back-action intent into one downstream emission of the pair built by the view model.
 */
package ru.garrorel.cc3.presentation.group_receivers.list

import kotlinx.coroutines.flow.FlowCollector

public class GroupReceiversViewModelLambda01InlinedMap1Collector(
  private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
  private val viewModel: GroupReceiversViewModel,
) : FlowCollector<Intent.ClickActionBackIntent> {
  public override suspend fun emit(`value`: Intent.ClickActionBackIntent): Unit {
    // The intent's contents are never read, so every back click emits a pair built from the same
    // ReceiversNavigateBackLambda.
    downstream.emit(viewModel.effect(ReceiversNavigateBackLambda))
  }
}
