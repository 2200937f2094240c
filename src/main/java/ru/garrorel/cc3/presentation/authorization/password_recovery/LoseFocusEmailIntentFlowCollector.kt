/*
 * Forwards a value downstream only if it is a LoseFocusEmailIntent, which the type check
 * smart-casts; other values are silently skipped.
 */
package ru.garrorel.cc3.presentation.authorization.password_recovery

import kotlinx.coroutines.flow.FlowCollector

class LoseFocusEmailIntentFlowCollector<T>(
  private val collector: FlowCollector<Intent.LoseFocusEmailIntent>
) : FlowCollector<Any> {
  override suspend fun emit(value: Any) {
    if (value is Intent.LoseFocusEmailIntent) collector.emit(value)
  }
}
