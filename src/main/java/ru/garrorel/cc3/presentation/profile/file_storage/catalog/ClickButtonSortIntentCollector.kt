/*
 * Filters an Intent stream, forwarding only ClickButtonSortIntent values to a collector typed for
 * that narrower intent.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import kotlinx.coroutines.flow.FlowCollector

class ClickButtonSortIntentCollector(
    private val downstream: FlowCollector<Intent.ClickButtonSortIntent>,
) : FlowCollector<Intent> {

    override suspend fun emit(value: Intent) {
        // Other intents are dropped; the is-check smart-casts value for downstream.
        if (value is Intent.ClickButtonSortIntent) downstream.emit(value)
    }

}
