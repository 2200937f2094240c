/*
 * A type-check gate: a ClickButtonConfirmIntent is emitted downstream, suspending until downstream
 * accepts it, and any other intent is ignored.
 */
package ru.garrorel.cc3.presentation.phone_number.edit

import kotlinx.coroutines.flow.FlowCollector

internal class ClickButtonConfirmFlowCollector(
    private val downstream: FlowCollector<Intent.ClickButtonConfirmIntent>,
) : FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        if (value is Intent.ClickButtonConfirmIntent) {
            downstream.emit(value)
        }
    }
}
