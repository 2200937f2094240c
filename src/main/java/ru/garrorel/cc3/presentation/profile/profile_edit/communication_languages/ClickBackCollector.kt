/*
 * Filters a flow's values, passing only Intent.ClickBackAppBarIntent instances to the downstream
 * collector.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit.communication_languages

import kotlinx.coroutines.flow.FlowCollector

class ClickBackCollector<T>(
    private val downstream: FlowCollector<Intent.ClickBackAppBarIntent>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The smart cast lets value be emitted as the narrowed type, and any other value is
        // dropped.
        if (value is Intent.ClickBackAppBarIntent) {
            downstream.emit(value)
        }
    }
}
