/*
 * Passes on only Intent.ClickBackAppBarIntent values to the downstream collector; any other value
 * is dropped without emitting.
 */
package ru.garrorel.cc3.presentation.profile.orders.list

import kotlinx.coroutines.flow.FlowCollector

internal class ClickBackIntentFilter<T>(
    private val downstream: FlowCollector<Intent>
) : FlowCollector<T> {

    override suspend fun emit(
        value: T
    ) = when (value) {
        is Intent.ClickBackAppBarIntent -> downstream.emit(value)
        else -> {}
    }
}
