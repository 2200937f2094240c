/*
 * Keeps only KeyboardActionDoneIntent and emits it downstream unchanged as the narrower type;
 * non-matching intents fall into the empty branch and are discarded.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import kotlinx.coroutines.flow.FlowCollector

class KeyboardActionDoneCollector(private val collector: FlowCollector<Intent.KeyboardActionDoneIntent>) : FlowCollector<Intent> {
    override suspend fun emit(value: Intent) = when (value) {
        is Intent.KeyboardActionDoneIntent -> collector.emit(value)
        else -> {}
    }
}
