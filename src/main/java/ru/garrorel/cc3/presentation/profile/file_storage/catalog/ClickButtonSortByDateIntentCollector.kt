/*
 * Filters an Intent stream, forwarding only ClickButtonSortByDateIntent values to a collector
 * typed for that narrower intent.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import kotlinx.coroutines.flow.FlowCollector

class ClickButtonSortByDateIntentCollector(
    private val downstream: FlowCollector<Intent.ClickButtonSortByDateIntent>,
) : FlowCollector<Intent> {

    override suspend fun emit(value: Intent) {
        // Any other intent is dropped here; the is-check smart-casts value so downstream accepts
        // it.
        if (value is Intent.ClickButtonSortByDateIntent) downstream.emit(value)
    }

}
