/*
 * Passes each emitted value to the wrapped collector only when it is an
 * Intent.DismissBottomSheetIntent, and silently drops every other value.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step2

import kotlinx.coroutines.flow.FlowCollector

class DismissBottomSheetFilter<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (value is Intent.DismissBottomSheetIntent) {
            collector.emit(value)
        }
    }
}
