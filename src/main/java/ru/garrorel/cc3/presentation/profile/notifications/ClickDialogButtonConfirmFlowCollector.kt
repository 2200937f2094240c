/*
 * Forwards only ClickDialogButtonConfirmIntent values downstream and drops everything else.
 */
package ru.garrorel.cc3.presentation.profile.notifications

import kotlinx.coroutines.flow.FlowCollector

class ClickDialogButtonConfirmFlowCollector(
    private val downstream: FlowCollector<Intent.ClickDialogButtonConfirmIntent>,
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // The type check smart-casts the value, so it is emitted with its narrow type; other
        // values return without emitting.
        if (value is Intent.ClickDialogButtonConfirmIntent) {
            downstream.emit(value)
        }
    }
}
