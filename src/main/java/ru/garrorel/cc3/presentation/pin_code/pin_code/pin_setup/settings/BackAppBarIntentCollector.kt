/*
 * Filters an Intent stream down to back app bar clicks, forwarding each matching intent downstream
 * unchanged and silently dropping every other intent.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_setup.settings

import kotlinx.coroutines.flow.FlowCollector

class BackAppBarIntentCollector(
    private val downstream: FlowCollector<Intent.ClickBackAppBarIntent>,
) : FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        when (value) {
            is Intent.ClickBackAppBarIntent -> downstream.emit(value)
            else -> {}
        }
    }
}
