/*
 * Forwards only ClickBackAppBarIntent values to the wrapped collector; every other Intent emitted
 * into it is dropped.
 */
package ru.garrorel.cc3.presentation.profile.orders.details

import kotlinx.coroutines.flow.FlowCollector

class ClickBackAppBarIntentFilter(
    private val collector: FlowCollector<Intent.ClickBackAppBarIntent>
) : FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        if (value is Intent.ClickBackAppBarIntent) collector.emit(value)
    }
}
