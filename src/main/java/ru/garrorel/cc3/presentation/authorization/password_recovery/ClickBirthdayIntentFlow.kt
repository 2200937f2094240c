/*
 * Narrows an untyped source flow to ClickBirthdayIntent values: each collect re-collects the
 * source through a collector that drops every other value.
 */
package ru.garrorel.cc3.presentation.authorization.password_recovery

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickBirthdayIntentFlow(
  private val source: Flow<Any>
) : Flow<Intent.ClickBirthdayIntent> {
  override suspend fun collect(collector: FlowCollector<Intent.ClickBirthdayIntent>) {
    source.collect(ClickBirthdayIntentFlowCollector<Any>(collector))
  }
}
