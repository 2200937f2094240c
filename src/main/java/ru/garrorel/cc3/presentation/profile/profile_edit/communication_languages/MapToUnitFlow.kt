/*
 * Converts a source flow into a stream of Unit signals: three source values, for example, produce
 * three Unit emissions.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit.communication_languages

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MapToUnitFlow<T>(private val source: Flow<T>) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        source.collect(MapToUnitCollector(collector))
    }
}
