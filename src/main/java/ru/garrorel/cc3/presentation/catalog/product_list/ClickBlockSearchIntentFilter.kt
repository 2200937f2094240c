/*
 * Forwards only Intent.ClickBlockSearchIntent values to the wrapped collector; any other value,
 * null included, is dropped without error.
 */
package ru.garrorel.cc3.presentation.catalog.product_list

import kotlinx.coroutines.flow.FlowCollector

internal class ClickBlockSearchIntentFilter<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    if (value is Intent.ClickBlockSearchIntent) collector.emit(value)
  }
}
