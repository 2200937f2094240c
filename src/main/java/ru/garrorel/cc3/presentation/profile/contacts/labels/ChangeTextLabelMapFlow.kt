/*
 * Flow adapter that turns each upstream value into a label text-change state pair through
 * ChangeTextLabelCollector.
 */
package ru.garrorel.cc3.presentation.profile.contacts.labels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps an untyped flow so that each value becomes one text-change state update.
 */
class ChangeTextLabelMapFlow(
  private val flow: Flow<Any>,
  private val viewModel: ContactLabelsViewModel
) : Flow<Pair<State.() -> State,List<State.() -> Effect>>> {
  override suspend fun collect(collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>) {
    // The flow is untyped, so how values are matched is up to ChangeTextLabelCollector.
    flow.collect(ChangeTextLabelCollector(collector,viewModel))
  }
}
