/*
 * Narrows a flow of nullable intents to a flow of confirm-button intents, collecting the upstream
 * through a type-checking collector that forwards only matching values.
 */
package ru.garrorel.cc3.presentation.group_receivers.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class GroupReceiversViewModelInitLambda0InlinedIntent7(
  private val upstream: Flow<Intent?>,
) : Flow<Intent.ClickButtonConfirmIntent> {
  public override suspend fun collect(
    collector: FlowCollector<Intent.ClickButtonConfirmIntent>,
  ): Unit {
    // Each call to collect wraps the given collector afresh and collects the upstream once for it.
    upstream.collect(GroupReceiversViewModelInitLambda0InlinedIntent7Collector(collector))
  }
}
