/*
 * Wraps a downstream collector so only phone-number text-change intents reach it; any other intent
 * emitted here is dropped without error.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import kotlinx.coroutines.flow.FlowCollector

internal class ChangeTextPhoneNumberIntentCollector<T : Intent>(private val downstream: FlowCollector<Intent.ChangeTextPhoneNumberIntent>): FlowCollector<T> {
    override suspend fun emit(value: T) {
        (value as? Intent.ChangeTextPhoneNumberIntent)?.let { downstream.emit(it) }
    }
}
