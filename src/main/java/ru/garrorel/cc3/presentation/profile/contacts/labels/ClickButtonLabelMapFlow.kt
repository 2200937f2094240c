/*
 * Flow adapter that turns each upstream value into a label-button click pair through
 * ClickButtonLabelCollector.
 */
package ru.garrorel.cc3.presentation.profile.contacts.labels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps an untyped flow so that each value becomes one label-button click state update.
 */
class ClickButtonLabelMapFlow(
  private val flow: Flow<Any>,
  private val viewModel: ContactLabelsViewModel
) : Flow<Pair<State.() -> State,List<State.() -> Effect>>> {
  override suspend fun collect(collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>) {
    // Each collection re-collects flow with a new collector, and each value is handled before the
    // next one.
    flow.collect(ClickButtonLabelCollector(collector,viewModel))
  }
}
