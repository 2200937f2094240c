/*
 * Maps each label button click intent to a selection-toggle state update and passes the resulting
 * pair on.
 */
package ru.garrorel.cc3.presentation.profile.contacts.labels

import kotlinx.coroutines.flow.FlowCollector

class ClickButtonLabelCollector<T:Any>(
  private val collector: FlowCollector<Pair<State.() -> State,List<State.() -> Effect>>>,
  private val viewModel: ContactLabelsViewModel
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    // Other value types fail here with ClassCastException.
    val data = value as Intent.ClickButtonLabelIntent
    val result = viewModel.state(ToggleLabelSelection(data))
    collector.emit(result)
  }
}
