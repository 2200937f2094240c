/*
 * Passes each emitted value to the wrapped collector only when it is an
 * Intent.ClickActionCloseIntent, and silently drops every other value.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step2

import kotlinx.coroutines.flow.FlowCollector

class ClickActionCloseFilter<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (value is Intent.ClickActionCloseIntent) {
            collector.emit(value)
        }
    }
}
