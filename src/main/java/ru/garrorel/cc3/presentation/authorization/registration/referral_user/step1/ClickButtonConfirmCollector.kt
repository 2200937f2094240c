/*
 * Forwards ClickButtonConfirmIntent values to the wrapped collector and ignores any other Intent;
 * emit suspends only while the downstream collector handles a match.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import kotlinx.coroutines.flow.FlowCollector

class ClickButtonConfirmCollector(private val collector: FlowCollector<Intent.ClickButtonConfirmIntent>) : FlowCollector<Intent> {
    override suspend fun emit(value: Intent) = when (value) {
        is Intent.ClickButtonConfirmIntent -> collector.emit(value)
        else -> {}
    }
}
