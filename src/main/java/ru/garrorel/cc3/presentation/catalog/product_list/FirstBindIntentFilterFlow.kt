package ru.garrorel.cc3.presentation.catalog.product_list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the [Intent.FirstBindIntent] values of [flow].
 */
internal class FirstBindIntentFilterFlow(private val flow: Flow<*>) : Flow<Any?> {
  /**
   * Filtering runs inline per value; nothing is buffered, and each collect starts a fresh
   * collection of flow.
   */
  override suspend fun collect(collector: FlowCollector<Any?>) {
    flow.collect(FirstBindIntentFilter(collector))
  }
}
