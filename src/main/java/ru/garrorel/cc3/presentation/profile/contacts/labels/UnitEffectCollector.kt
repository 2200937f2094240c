package ru.garrorel.cc3.presentation.profile.contacts.labels

import kotlinx.coroutines.flow.FlowCollector

/**
 * Only the arrival of a signal matters; the Unit value itself is never read.
 */
class UnitEffectCollector<T:Unit>(
  private val collector: FlowCollector<Pair<State.() -> State,List<State.() -> Effect>>>,
  private val viewModel: ContactLabelsViewModel
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    // Each incoming signal emits two effects, one after the other
    collector.emit(viewModel.effect(SendResultEffectMapper))
    // This runs only after the first emit returns, so downstream always sees this order.
    collector.emit(viewModel.effect(AfterSendNavigateBackMapper))
  }
}
