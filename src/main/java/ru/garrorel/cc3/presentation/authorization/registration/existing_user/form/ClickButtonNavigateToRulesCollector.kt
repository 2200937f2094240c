/*
 * Forwards only rules-navigation click intents from a general Intent collector to a downstream
 * collector typed for that intent.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import kotlinx.coroutines.flow.FlowCollector

class ClickButtonNavigateToRulesCollector(
    val downstream: FlowCollector<Intent.ClickButtonNavigateToRulesIntent>
) : FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        // Other intents are dropped, so downstream gets each matching click in upstream order.
        if (value is Intent.ClickButtonNavigateToRulesIntent) {
            downstream.emit(value)
        }
    }
}
