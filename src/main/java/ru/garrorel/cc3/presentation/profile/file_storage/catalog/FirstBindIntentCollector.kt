package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import kotlinx.coroutines.flow.FlowCollector

// Passes on only first-bind intents; everything else is dropped.
class FirstBindIntentCollector<T>(private val downstream: FlowCollector<Intent.FirstBindIntent>) :
    FlowCollector<T> {
    /**
     * Other values return without emitting, so downstream sees only FirstBindIntent while upstream
     * continues.
     */
    override suspend fun emit(value: T) = when (value) {
        is Intent.FirstBindIntent -> downstream.emit(value)
        else -> {
        }
    }
}
