/*
 * Forwards only Intent.ChangeCheckedMarketingIntent values to the wrapped collector and silently
 * drops every other value.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step3

import kotlinx.coroutines.flow.FlowCollector

class ChangeCheckedMarketingFilter<T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Matching values go downstream unchanged, keeping their type T.
        if (value is Intent.ChangeCheckedMarketingIntent) {
            downstream.emit(value)
        }
    }
}
