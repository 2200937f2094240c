package ru.garrorel.cc3.presentation.profile.contacts.edit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each collect call runs the source through UnitMapCollector, so every upstream emission becomes
 * exactly one Unit.
 */
internal class UnitMapFlow(private val flow: Flow<Any>) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        flow.collect(UnitMapCollector(collector))
    }
}
