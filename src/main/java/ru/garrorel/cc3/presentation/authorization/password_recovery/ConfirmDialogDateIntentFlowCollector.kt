/*
 * Forwards a value downstream only if it is a ConfirmDialogDateIntent, which the type check
 * smart-casts; other values are silently skipped.
 */
package ru.garrorel.cc3.presentation.authorization.password_recovery

import kotlinx.coroutines.flow.FlowCollector

class ConfirmDialogDateIntentFlowCollector<T>(
  private val collector: FlowCollector<Intent.ConfirmDialogDateIntent>
) : FlowCollector<Any> {
  override suspend fun emit(value: Any) {
    if (value is Intent.ConfirmDialogDateIntent) collector.emit(value)
  }
}
