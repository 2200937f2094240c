package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import kotlinx.coroutines.flow.FlowCollector

// Passes on only folder click intents; everything else is dropped.
class ClickFolderIntentCollector<T>(private val downstream: FlowCollector<Intent.ClickItemFolderIntent>) :
    FlowCollector<T> {
    /**
     * Values of any other type return without emitting, so downstream sees only
     * ClickItemFolderIntent.
     */
    override suspend fun emit(value: T) = when (value) {
        is Intent.ClickItemFolderIntent -> downstream.emit(value)
        else -> {
        }
    }
}
