/*
 * Forwards only ChangeTextPhoneNumberIntent values to the wrapped collector and drops every other
 * intent without a trace, so downstream never sees them.
 */
package ru.garrorel.cc3.presentation.phone_number.edit

import kotlinx.coroutines.flow.FlowCollector

internal class ChangeTextPhoneNumberFlowCollector(
    private val downstream: FlowCollector<Intent.ChangeTextPhoneNumberIntent>,
) : FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        if (value is Intent.ChangeTextPhoneNumberIntent) {
            downstream.emit(value)
        }
    }
}
