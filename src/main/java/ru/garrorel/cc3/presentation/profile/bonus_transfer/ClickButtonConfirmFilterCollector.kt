/*
 * Forwards only ClickButtonConfirmIntent values from an Intent stream to the delegate collector,
 * and silently drops every other intent.
 */
package ru.garrorel.cc3.presentation.profile.bonus_transfer

import kotlinx.coroutines.flow.FlowCollector

class ClickButtonConfirmFilterCollector<T>(val delegate: FlowCollector<T>) : FlowCollector<Intent> {
    /**
     * The if/else is an expression, so both branches give Unit as emit's result.
     */
    override suspend fun emit(value: Intent) =
            if (value is Intent.ClickButtonConfirmIntent) {
                delegate.emit(value as T)
            } else {
                // do nothing
            }
}
