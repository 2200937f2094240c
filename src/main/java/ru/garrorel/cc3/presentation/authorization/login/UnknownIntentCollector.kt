/*
 * Narrows an Intent stream to UnknownIntent, forwarding each one to a collector typed for that
 * object alone; every other intent is dropped.
 */
package ru.garrorel.cc3.presentation.authorization.login

import kotlinx.coroutines.flow.FlowCollector

internal class UnknownIntentCollector(
    private val collector: FlowCollector<Intent.UnknownIntent>
) : FlowCollector<Intent> {

    override suspend fun emit(value: Intent) {
        if (value is Intent.UnknownIntent) {
            collector.emit(value)
        }
    }
}
