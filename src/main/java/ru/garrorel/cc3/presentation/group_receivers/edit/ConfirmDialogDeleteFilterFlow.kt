/*
 * Filters an intent stream down to delete-confirmation intents by collecting upstream through
 * ConfirmDialogDeleteFilterCollector on each collection.
 */
package ru.garrorel.cc3.presentation.group_receivers.edit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ConfirmDialogDeleteFilterFlow(
    private val upstream: Flow<Any>
) : Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(ConfirmDialogDeleteFilterCollector(collector))
    }
}
