/*
 * Forwards only ClickBackAppBarIntent values from an Intent stream downstream; any other intent is
 * dropped without emitting anything.
 */
package ru.garrorel.cc3.presentation.profile.notifications

import kotlinx.coroutines.flow.FlowCollector

internal class ClickBackAppBarCollector<T>(
    private val downstream: FlowCollector<T>,
) : FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        if (value is Intent.ClickBackAppBarIntent) {
            downstream.emit(value as T)
        }
    }
}
