/*
 * Wraps a downstream collector so only result-receiving intents reach it; any other intent emitted
 * here is dropped silently.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import kotlinx.coroutines.flow.FlowCollector

internal class ReceiveResultIntentCollector<T : Intent>(private val downstream: FlowCollector<Intent.ReceiveResultIntent>): FlowCollector<T> {
    override suspend fun emit(value: T) {
        (value as? Intent.ReceiveResultIntent)?.let { downstream.emit(it) }
    }
}
