/*
 * Passes only ClickButtonSupportIntent values on to the downstream collector; all other intents
 * are dropped.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step3

import kotlinx.coroutines.flow.FlowCollector

class RegistrationStep3ClickButtonSupportCollector<T : Intent>(private val downstream: FlowCollector<T>) :
    FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A matching value is emitted as the same object, so downstream receives it unchanged.
        if (value is Intent.ClickButtonSupportIntent) {
            downstream.emit(value)
        }
    }
}
