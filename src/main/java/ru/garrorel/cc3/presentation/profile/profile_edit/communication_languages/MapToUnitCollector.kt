/*
 * Replaces every incoming value with Unit, so downstream sees one signal per source emission
 * whatever its content.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit.communication_languages

import kotlinx.coroutines.flow.FlowCollector

class MapToUnitCollector<T>(
    private val downstream: FlowCollector<Unit>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        downstream.emit(Unit)
    }
}
