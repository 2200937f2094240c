/*
 * Provides an operator that narrows an Intent flow to ClickBackIntent values only.
 */
package ru.garrorel.cc3.presentation.profile.contacts.notes

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

fun Flow<Intent>.filterClickBackIntent() = ClickBackFilterFlow(this)

class ClickBackFilterFlow(
    private val upstream: Flow<Intent>,
) : Flow<Intent> {
    override suspend fun collect(collector: FlowCollector<Intent>) {
        // Upstream is collected anew on each collect call, and only matches are passed downstream.
        upstream.collect(ClickBackFilterCollector(collector))
    }
}
