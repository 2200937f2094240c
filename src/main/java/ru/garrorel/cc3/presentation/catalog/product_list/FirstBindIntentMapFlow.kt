/*
 * Turns any source flow into Unit signals, one per upstream value, by collecting it through
 * FirstBindIntentMapper, which discards the values themselves.
 */
package ru.garrorel.cc3.presentation.catalog.product_list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits [Unit] for every value of [flow].
 */
internal class FirstBindIntentMapFlow(private val flow: Flow<*>) : Flow<Unit> {
  override suspend fun collect(collector: FlowCollector<Unit>) {
    flow.collect(FirstBindIntentMapper(collector))
  }
}
