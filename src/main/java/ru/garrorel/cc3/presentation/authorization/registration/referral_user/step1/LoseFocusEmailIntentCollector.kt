/*
 * Wraps a downstream collector so only email lose-focus intents reach it; any other intent emitted
 * here is dropped silently.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import kotlinx.coroutines.flow.FlowCollector

internal class LoseFocusEmailIntentCollector<T : Intent>(private val downstream: FlowCollector<Intent.LoseFocusEmailIntent>): FlowCollector<T> {
    override suspend fun emit(value: T) {
        (value as? Intent.LoseFocusEmailIntent)?.let { downstream.emit(it) }
    }
}
