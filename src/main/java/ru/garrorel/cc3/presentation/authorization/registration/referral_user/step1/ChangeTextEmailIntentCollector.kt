/*
 * Passes only Intent.ChangeTextEmailIntent values on to the wrapped downstream collector.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import kotlinx.coroutines.flow.FlowCollector

class ChangeTextEmailIntentCollector(private val collector: FlowCollector<Any>): FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        // With no else branch, every other value is dropped silently.
        when(value) {
            is Intent.ChangeTextEmailIntent -> collector.emit(value)
        }
    }
}
