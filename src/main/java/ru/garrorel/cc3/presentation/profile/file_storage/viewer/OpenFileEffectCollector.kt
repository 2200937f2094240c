/*
 * Turns each emitted uri into an effect that opens the file fixed at construction.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.viewer

import java.io.File
import kotlinx.coroutines.flow.FlowCollector

class OpenFileEffectCollector<T>(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val model: FileStorageViewerViewModel,
    private val file: File,
) : FlowCollector<T>{
    /**
     * The cast is checked at runtime, so a non-String value throws ClassCastException here.
     */
    override suspend fun emit(value: T) {
        // One effect pair is emitted per value, and the same File is paired with every uri.
        downstream.emit(
            model.effect(
                effect = OpenFileEffect(
                    uri = value as String,
                    file = file,
                )
            )
        )
    }
}
