/*
 * Passes Intent.FirstBindIntent values to the wrapped collector and drops all others;
 * FirstBindIntentFilterFlow collects its source through it.
 */
package ru.garrorel.cc3.presentation.catalog.product_list

import kotlinx.coroutines.flow.FlowCollector

internal class FirstBindIntentFilter<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    if (value is Intent.FirstBindIntent) collector.emit(value)
  }
}
