/*
 * Lets KeyboardActionNextIntent through to the typed downstream collector and discards all other
 * Intent values without emitting or throwing.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import kotlinx.coroutines.flow.FlowCollector

class KeyboardActionNextCollector(private val collector: FlowCollector<Intent.KeyboardActionNextIntent>) : FlowCollector<Intent> {
    override suspend fun emit(value: Intent) = when (value) {
        is Intent.KeyboardActionNextIntent -> collector.emit(value)
        else -> {}
    }
}
