/*
 * Narrows an untyped source flow to ConfirmDialogDateIntent values: each collect re-collects the
 * source through a collector that drops every other value.
 */
package ru.garrorel.cc3.presentation.authorization.password_recovery

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ConfirmDialogDateIntentFlow(
  private val source: Flow<Any>
) : Flow<Intent.ConfirmDialogDateIntent> {
  override suspend fun collect(collector: FlowCollector<Intent.ConfirmDialogDateIntent>) {
    source.collect(ConfirmDialogDateIntentFlowCollector<Any>(collector))
  }
}
