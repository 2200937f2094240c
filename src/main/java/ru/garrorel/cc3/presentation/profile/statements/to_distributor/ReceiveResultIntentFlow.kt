/*
 * Flow wrapper that collects the source through a ReceiveResultIntentCollector on each collect, so
 * only ReceiveResultIntent values reach the caller.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_distributor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReceiveResultIntentFlow(
  private val source: Flow<Any>,
) : Flow<Any> {
  override suspend fun collect(collector: FlowCollector<Any>) {
    source.collect(ReceiveResultIntentCollector<Any>(collector))
  }
}
