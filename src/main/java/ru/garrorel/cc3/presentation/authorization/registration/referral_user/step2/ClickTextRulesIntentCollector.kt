/*
 * Passes on only the ClickTextRulesIntent values from an Intent stream to the wrapped collector.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step2

import kotlinx.coroutines.flow.FlowCollector

class ClickTextRulesIntentCollector(private val collector: FlowCollector<Intent.ClickTextRulesIntent>) : FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        // Other Intent kinds are dropped without being emitted.
        if(value is Intent.ClickTextRulesIntent) {
            collector.emit(value)
        }
    }
}
