/*
 * Forwards only Intent.ClickBackAppBarIntent values to the wrapped collector and drops all others;
 * ClickBackAppBarIntentFlow collects through it.
 */
package ru.garrorel.cc3.presentation.catalog.product_list

import kotlinx.coroutines.flow.FlowCollector

internal class ClickBackAppBarIntentFilter<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    if (value is Intent.ClickBackAppBarIntent) collector.emit(value)
  }
}
