/*
 * Passes a value on to the wrapped collector only when it is an
 * Intent.ClickButtonCalendarIsActiveIntent; every other value, null included, is dropped.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

import kotlinx.coroutines.flow.FlowCollector

class ContactEditIntentFilter18 <T>(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is Intent.ClickButtonCalendarIsActiveIntent) downstream.emit(value)
    }
}
