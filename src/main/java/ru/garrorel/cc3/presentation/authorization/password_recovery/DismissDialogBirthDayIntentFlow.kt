/*
 * Narrows an untyped source flow to DismissDialogBirthDayIntent values: each collect call
 * re-collects the source through a collector that drops every other value.
 */
package ru.garrorel.cc3.presentation.authorization.password_recovery

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DismissDialogBirthDayIntentFlow(
  private val source: Flow<Any>
) : Flow<Intent.DismissDialogBirthDayIntent> {
  override suspend fun collect(collector: FlowCollector<Intent.DismissDialogBirthDayIntent>) {
    source.collect(DismissDialogBirthDayIntentFlowCollector<Any>(collector))
  }
}
