/*
 * Passes only ClickItemSuccessSupportPhoneIntent values on to the wrapped collector and drops
 * every other value.
 */
package ru.garrorel.cc3.presentation.authorization.password_recovery

import kotlinx.coroutines.flow.FlowCollector

class ClickItemSuccessSupportPhoneIntentFilter<T>(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Any other value returns Unit at once, and downstream never sees it.
        return when (value) {
            is Intent.ClickItemSuccessSupportPhoneIntent -> downstream.emit(value)
            else -> Unit
        }
    }
}
