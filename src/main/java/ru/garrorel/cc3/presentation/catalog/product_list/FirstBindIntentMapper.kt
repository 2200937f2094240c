/*
 * Collector adapter that emits Unit downstream in place of each received value;
 * FirstBindIntentMapFlow relies on it.
 */
package ru.garrorel.cc3.presentation.catalog.product_list

import kotlinx.coroutines.flow.FlowCollector

internal class FirstBindIntentMapper<T>(private val collector: FlowCollector<Unit>) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    collector.emit(Unit)
  }
}
