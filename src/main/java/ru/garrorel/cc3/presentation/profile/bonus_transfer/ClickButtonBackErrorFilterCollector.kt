/*
 * Forwards only ClickButtonBackErrorIntent values from an Intent stream to the delegate collector,
 * and silently drops every other intent.
 */
package ru.garrorel.cc3.presentation.profile.bonus_transfer

import kotlinx.coroutines.flow.FlowCollector

class ClickButtonBackErrorFilterCollector<T>(val delegate: FlowCollector<T>) : FlowCollector<Intent> {
    override suspend fun emit(value: Intent) =
            if (value is Intent.ClickButtonBackErrorIntent) {
                // The cast to T is unchecked, so T must be a type this intent can be assigned to.
                delegate.emit(value as T)
            } else {
                // do nothing
            }
}
