/*
 * Forwards a matching intent by awaiting the downstream emit, so the source waits until the
 * collector handles it; null and other values are skipped.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step3

import kotlinx.coroutines.flow.FlowCollector

/**
 * Allow only ClickButtonShowPasswordIntent(s)
 */
class ClickButtonShowPasswordFilterCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {

        if (value is Intent.ClickButtonShowPasswordIntent) {

            downstream.emit(value)
        }
    }
}
