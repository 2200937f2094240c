/*
 * Narrows an untyped upstream flow to its Intent.ClickButtonOpenIntent values, passing each match
 * to the collector in upstream order.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickButtonOpenIntentFlow(
    private val upstream: Flow<Any?>
) : Flow<Intent.ClickButtonOpenIntent> {

    override suspend fun collect(
        collector: FlowCollector<Intent.ClickButtonOpenIntent>
    ) {
        // Each collect call subscribes to upstream anew; values of other types, and null, are
        // dropped.
        upstream.collect { intent ->
            if (intent is Intent.ClickButtonOpenIntent) {
                collector.emit(intent)
            }
        }
    }
}
