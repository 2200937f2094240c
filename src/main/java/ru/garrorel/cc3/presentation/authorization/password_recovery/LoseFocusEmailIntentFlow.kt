/*
 * Narrows an untyped source flow to LoseFocusEmailIntent values: each collect re-collects the
 * source through a collector that drops every other value.
 */
package ru.garrorel.cc3.presentation.authorization.password_recovery

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoseFocusEmailIntentFlow(
  private val source: Flow<Any>
) : Flow<Intent.LoseFocusEmailIntent> {
  override suspend fun collect(collector: FlowCollector<Intent.LoseFocusEmailIntent>) {
    source.collect(LoseFocusEmailIntentFlowCollector<Any>(collector))
  }
}
