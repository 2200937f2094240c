/*
 * Forwards only FirstBindIntent values from an upstream of any type to the wrapped collector,
 * dropping all other values.
 */
package ru.garrorel.cc3.presentation.profile.statements.history

import kotlinx.coroutines.flow.FlowCollector

class FirstBindIntentCollector<T>(
    private val collector: FlowCollector<BaseIntent>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is Intent.FirstBindIntent)
            collector.emit(value)
    }
}
