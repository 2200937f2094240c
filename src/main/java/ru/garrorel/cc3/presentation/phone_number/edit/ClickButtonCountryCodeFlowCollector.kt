/*
 * Filters incoming intents by type, handing each ClickButtonCountryCodeIntent to the downstream
 * collector in arrival order and dropping everything else.
 */
package ru.garrorel.cc3.presentation.phone_number.edit

import kotlinx.coroutines.flow.FlowCollector

internal class ClickButtonCountryCodeFlowCollector(
    private val downstream: FlowCollector<Intent.ClickButtonCountryCodeIntent>,
) : FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        if (value is Intent.ClickButtonCountryCodeIntent) {
            downstream.emit(value)
        }
    }
}
