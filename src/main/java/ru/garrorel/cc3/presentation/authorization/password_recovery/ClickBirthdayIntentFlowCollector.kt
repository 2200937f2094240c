/*
 * Forwards a value downstream only if it is a ClickBirthdayIntent, which the type check
 * smart-casts; other values are silently skipped.
 */
package ru.garrorel.cc3.presentation.authorization.password_recovery

import kotlinx.coroutines.flow.FlowCollector

class ClickBirthdayIntentFlowCollector<T>(
  private val collector: FlowCollector<Intent.ClickBirthdayIntent>
) : FlowCollector<Any> {
  override suspend fun emit(value: Any) {
    if (value is Intent.ClickBirthdayIntent) collector.emit(value)
  }
}
