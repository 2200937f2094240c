/*
 * Passes on only Intent.ClickButtonAddIntent values to the wrapped collector; any other value,
 * null included, is dropped without error.
 */
package ru.garrorel.cc3.presentation.group_receivers.edit

import kotlinx.coroutines.flow.FlowCollector

class GroupReceiversEditViewModelInitLambda0Intent3Collector<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is Intent.ClickButtonAddIntent) collector.emit(value)
    }
}
