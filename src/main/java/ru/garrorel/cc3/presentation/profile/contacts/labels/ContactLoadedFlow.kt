/*
 * Each collection subscribes to the untyped upstream flow and routes every value through
 * ContactLoadedCollector, which emits state update pairs.
 */
package ru.garrorel.cc3.presentation.profile.contacts.labels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ContactLoadedFlow(
  private val flow: Flow<Any>,
  private val viewModel: ContactLabelsViewModel
) : Flow<Pair<State.() -> State,List<State.() -> Effect>>>{
  override suspend fun collect(collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>) {
    flow.collect(ContactLoadedCollector(collector,viewModel))
  }
}
