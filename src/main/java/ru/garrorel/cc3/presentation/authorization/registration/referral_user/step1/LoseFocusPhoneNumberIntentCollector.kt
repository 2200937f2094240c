/*
 * Wraps a downstream collector so only phone-number lose-focus intents reach it; every other
 * intent emitted here is silently dropped.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import kotlinx.coroutines.flow.FlowCollector

internal class LoseFocusPhoneNumberIntentCollector<T : Intent>(private val downstream: FlowCollector<Intent.LoseFocusPhoneNumberIntent>): FlowCollector<T> {
    override suspend fun emit(value: T) {
        (value as? Intent.LoseFocusPhoneNumberIntent)?.let { downstream.emit(it) }
    }
}
