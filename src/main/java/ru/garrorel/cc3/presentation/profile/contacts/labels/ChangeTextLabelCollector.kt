/*
 * Turns each text-change intent into a state update pair from the view model and forwards it
 * downstream.
 */
package ru.garrorel.cc3.presentation.profile.contacts.labels

import kotlinx.coroutines.flow.FlowCollector

class ChangeTextLabelCollector<T:Any>(
  private val collector: FlowCollector<Pair<State.() -> State,List<State.() -> Effect>>>,
  private val viewModel: ContactLabelsViewModel
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    // Any value other than this intent throws ClassCastException.
    val data = value as Intent.ChangeTextLabelIntent
    val result = viewModel.state(ChangeTextLabelUpdate(
      view = viewModel,
      update = data
    ))
    collector.emit(result)
  }
}
