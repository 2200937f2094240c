/*
 * Forwards ClickButtonEditIntent values to the wrapped collector and silently discards any other
 * Intent, preserving the order of those kept.
 */
package ru.garrorel.cc3.presentation.group_receivers.list

import kotlinx.coroutines.flow.FlowCollector

class ClickButtonEditFilterCollector(private val collector: FlowCollector<Intent>): FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        if (value is Intent.ClickButtonEditIntent) {
            collector.emit(value)
        }
    }
}
