/*
 * For each string value, emits one update built from a StartOpenFileEffect that carries that value
 * as the URI and the fixed file.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import java.io.File
import kotlinx.coroutines.flow.FlowCollector

class OpenFileFlowCollector<T>(
    private val downstream: FlowCollector<Pair<(State) -> (State), List<(State) -> (Effect)>>>,
    private val model: FileStorageCatalogViewModel,
    private val file: File
): FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any value that is not a String throws ClassCastException here and ends the collection.
        val underlyingValue = value as String
        downstream.emit(
            model.effect(
                StartOpenFileEffect(
                    uri = underlyingValue,
                    file = file
                )
            )
        )
    }
}
