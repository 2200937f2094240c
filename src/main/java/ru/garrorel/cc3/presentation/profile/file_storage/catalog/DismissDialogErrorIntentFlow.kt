/*
 * Narrows an untyped upstream flow to its Intent.DismissDialogErrorIntent values and forwards each
 * one to the downstream collector.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DismissDialogErrorIntentFlow(
    private val upstream: Flow<Any?>
) : Flow<Intent.DismissDialogErrorIntent> {

    override suspend fun collect(
        collector: FlowCollector<Intent.DismissDialogErrorIntent>
    ) {
        // The type check doubles as a smart cast, so intent is emitted with the narrowed type;
        // null never matches.
        upstream.collect { intent ->
            if (intent is Intent.DismissDialogErrorIntent) {
                collector.emit(intent)
            }
        }
    }
}
