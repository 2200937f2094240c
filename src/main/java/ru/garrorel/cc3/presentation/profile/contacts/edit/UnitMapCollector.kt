/*
 * Emits Unit to the wrapped collector for each value it receives, discarding the value itself.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

import kotlinx.coroutines.flow.FlowCollector

internal class UnitMapCollector<T>(
    private val collector: FlowCollector<Unit>
) : FlowCollector<T> {
    override suspend fun emit(value: T) = collector.emit(Unit)
}
