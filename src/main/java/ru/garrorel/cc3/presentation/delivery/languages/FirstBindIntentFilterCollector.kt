/*
 * Passes only Effect.FirstBindIntent values from an untyped flow to a typed collector; every other
 * value, null included, is dropped.
 */
package ru.garrorel.cc3.presentation.delivery.languages

import kotlinx.coroutines.flow.FlowCollector

class FirstBindIntentFilterCollector<T>(private val collector: FlowCollector<Effect.FirstBindIntent>): FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = when(value) {
        is Effect.FirstBindIntent -> collector.emit(value)
        else -> {}
    }
}
