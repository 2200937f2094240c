/*
 * Filters a mixed stream by runtime type: values that are this package's Intent go downstream
 * unchanged, and anything else is dropped without error.
 */
package ru.garrorel.cc3.presentation.authorization.login

import kotlinx.coroutines.flow.FlowCollector

// Passes on only the screen's intents.
internal class InitIntentCollector(private val downstream: FlowCollector<Any>) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is Intent) {
            downstream.emit(value)
        }
    }
}
