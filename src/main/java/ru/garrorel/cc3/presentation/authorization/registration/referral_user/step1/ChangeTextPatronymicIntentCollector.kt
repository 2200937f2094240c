/*
 * Passes only Intent.ChangeTextPatronymicIntent values on to the wrapped downstream collector.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import kotlinx.coroutines.flow.FlowCollector

class ChangeTextPatronymicIntentCollector(private val collector: FlowCollector<Any>): FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // With no else branch, every other value is dropped silently, so upstream keeps running.
        when(value) {
            is Intent.ChangeTextPatronymicIntent -> collector.emit(value)
        }
    }
}
