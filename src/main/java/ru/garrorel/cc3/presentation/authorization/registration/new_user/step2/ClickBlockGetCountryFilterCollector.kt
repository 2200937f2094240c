/*
 * Forwards only ClickBlockGetCountryIntent values to the downstream collector and drops all other
 * intents.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step2

import kotlinx.coroutines.flow.FlowCollector

class ClickBlockGetCountryFilterCollector<I: Intent>(private val downstream: FlowCollector<Intent.ClickBlockGetCountryIntent>) : FlowCollector<I> {
    /**
     * Non-matching intents return at once, so the source continues and downstream never sees them.
     */
    override suspend fun emit(value: I) {
        if (value is Intent.ClickBlockGetCountryIntent) {
            downstream.emit(value)
        }
    }
}
