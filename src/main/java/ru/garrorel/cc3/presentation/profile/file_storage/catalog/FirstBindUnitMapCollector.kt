package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import kotlinx.coroutines.flow.FlowCollector

// Maps every incoming value to Unit.
class FirstBindUnitMapCollector<T>(private val downstream: FlowCollector<Unit>) :
    FlowCollector<T> {
    /**
     * The value itself is discarded; only the fact of an emission reaches downstream.
     */
    override suspend fun emit(value: T) = downstream.emit(Unit)
}
