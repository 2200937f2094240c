/*
 * Lets only ClickButtonNewsShowAllIntent values through to the downstream collector and drops all
 * other intents.
 */
package ru.garrorel.cc3.presentation.main

import kotlinx.coroutines.flow.FlowCollector

class ClickNewsShowAllCollector(
    private val downstream: FlowCollector<Intent.ClickButtonNewsShowAllIntent>
): FlowCollector<Intent> {
    override suspend fun emit(
        value: Intent
    ) {
        // Other intent types fall through with no emission.
        if (value is Intent.ClickButtonNewsShowAllIntent) {
            downstream.emit(value = value)
        }
    }
}
