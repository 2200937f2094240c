/*
 * Handles a more-actions click by finding the entry whose id matches the intent and emitting the
 * state update built by MenuBottomSheetStateUpdate for it.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import kotlinx.coroutines.flow.FlowCollector

class ClickActionMoreCollector<T>(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val model: FileStorageCatalogViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Only ClickActionMoreIntent values may arrive here, since any other type fails this cast.
        val intent: Intent.ClickActionMoreIntent = value as Intent.ClickActionMoreIntent

        // If no entry matches, nothing is emitted.
        val selectedFile = model.currentState
            .directories
            .firstOrNull { dir -> dir.id == intent.id }
            ?: return

        downstream.emit(model.state(MenuBottomSheetStateUpdate(model, selectedFile)))
    }
}
