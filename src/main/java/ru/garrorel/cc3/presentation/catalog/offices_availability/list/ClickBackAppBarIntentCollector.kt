/*
 * Forwards to the wrapped collector only values that are Intent.ClickBackAppBarIntent, and
 * silently drops every other value, including null.
 */
package ru.garrorel.cc3.presentation.catalog.offices_availability.list

import kotlinx.coroutines.flow.FlowCollector

internal class ClickBackAppBarIntentCollector(
    private val downstream : FlowCollector<Any?>
): FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if(value is Intent.ClickBackAppBarIntent){
            downstream.emit(value)
        }
    }
}
