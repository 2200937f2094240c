/*
 * Wraps an upstream flow so each element passes through ReceiversMapCollector and comes out as a
 * state update tied to the given model.
 */
package ru.garrorel.cc3.presentation.group_receivers.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ReceiversMapFlow(
  private val flow: Flow<Any?>,
  private val model: GroupReceiversViewModel,
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {

  override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
    flow.collect(ReceiversMapCollector(collector, model))
  }
}
