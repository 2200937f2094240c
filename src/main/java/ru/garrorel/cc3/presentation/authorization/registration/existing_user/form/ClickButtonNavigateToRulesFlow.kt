/*
 * Turns an Intent flow into a flow of rules-navigation click intents by wrapping each collector in
 * ClickButtonNavigateToRulesCollector.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

fun Flow<Intent>.clickButtonNavigateToRules() =
    object : Flow<Intent.ClickButtonNavigateToRulesIntent> {
        override suspend fun collect(collector: FlowCollector<Intent.ClickButtonNavigateToRulesIntent>) {
            // Suspends until the upstream flow completes, and exceptions from upstream or
            // downstream propagate out of collect.
            this@clickButtonNavigateToRules.collect(ClickButtonNavigateToRulesCollector(collector))
        }
    }
