/*
 * Forwards a value downstream only if it is a DismissDialogBirthDayIntent, which the type check
 * smart-casts; any other value is silently skipped.
 */
package ru.garrorel.cc3.presentation.authorization.password_recovery

import kotlinx.coroutines.flow.FlowCollector

class DismissDialogBirthDayIntentFlowCollector<T>(
  private val collector: FlowCollector<Intent.DismissDialogBirthDayIntent>
) : FlowCollector<Any> {
  override suspend fun emit(value: Any) {
    if (value is Intent.DismissDialogBirthDayIntent) collector.emit(value)
  }
}
