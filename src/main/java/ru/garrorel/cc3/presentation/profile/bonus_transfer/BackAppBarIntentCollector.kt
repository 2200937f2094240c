/*
 * Filters an intent stream so that only Intent.ClickBackAppBarIntent values reach the wrapped
 * downstream collector, and all other intents are dropped.
 */
package ru.garrorel.cc3.presentation.profile.bonus_transfer

import kotlinx.coroutines.flow.FlowCollector

class BackAppBarIntentCollector(
    private val downstream: FlowCollector<Intent>
) : FlowCollector<Intent> {

    // Passes on only back-button intents
    override suspend fun emit(value: Intent) {
        if (value is Intent.ClickBackAppBarIntent) {
            downstream.emit(value)
        }
    }
}
