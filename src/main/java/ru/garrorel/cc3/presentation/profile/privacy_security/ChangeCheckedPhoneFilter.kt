/*
 * Forwards to the wrapped collector only values of type Intent.ChangeCheckedPhoneIntent and
 * silently drops every other value.
 */
package ru.garrorel.cc3.presentation.profile.privacy_security

import kotlinx.coroutines.flow.FlowCollector

class ChangeCheckedPhoneFilter<T>(
    private val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A null value fails this type check, so it is dropped too.
        if (value is Intent.ChangeCheckedPhoneIntent) {
            collector.emit(value)
        }
    }
}
