/*
 * Forwards only Intent.FirstBindIntent values to the downstream collector; every other value is
 * silently dropped and nothing is emitted.
 */
package ru.garrorel.cc3.presentation.profile.orders.list

import kotlinx.coroutines.flow.FlowCollector

internal class FirstBindIntentFilter<T>(
    private val downstream: FlowCollector<Intent>
) : FlowCollector<T> {

    override suspend fun emit(
        value: T
    ) = when (value) {
        is Intent.FirstBindIntent -> downstream.emit(value)
        else -> {}
    }
}
