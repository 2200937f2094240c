/*
 * Passes only ClickButtonCancelIntent values on to the wrapped typed collector and silently drops
 * every other Intent, so downstream code needs no type checks.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import kotlinx.coroutines.flow.FlowCollector

class ClickButtonCancelCollector(private val collector: FlowCollector<Intent.ClickButtonCancelIntent>) : FlowCollector<Intent> {
    override suspend fun emit(value: Intent) = when (value) {
        is Intent.ClickButtonCancelIntent -> collector.emit(value)
        else -> {}
    }
}
