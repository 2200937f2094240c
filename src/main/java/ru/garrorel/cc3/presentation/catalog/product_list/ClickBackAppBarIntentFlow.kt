package ru.garrorel.cc3.presentation.catalog.product_list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the [Intent.ClickBackAppBarIntent] values of [flow].
 */
internal class ClickBackAppBarIntentFlow(private val flow: Flow<*>) : Flow<Any?> {
  /**
   * Upstream flow is collected anew for each collector, and each emit suspends until downstream
   * has handled the value.
   */
  override suspend fun collect(collector: FlowCollector<Any?>) {
    flow.collect(ClickBackAppBarIntentFilter(collector))
  }
}
