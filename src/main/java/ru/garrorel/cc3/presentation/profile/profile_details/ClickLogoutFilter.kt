/*
 * Wraps a collector of logout click intents so that it can collect a flow of any Intent.
 */
package ru.garrorel.cc3.presentation.profile.profile_details

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes only [Intent.ClickButtonLogoutIntent] values on to [collector].
 * */
class ClickLogoutFilter(
    private val collector: FlowCollector<Intent.ClickButtonLogoutIntent>
) : FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        // Other intents return without suspending. A logout intent suspends until the wrapped
        // collector has handled it.
        if (value is Intent.ClickButtonLogoutIntent) collector.emit(
            value = value
        )
    }
}
