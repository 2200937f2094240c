/*
 * Wraps a source flow so that its collectors receive only ChangeTextEmailIntent values.
 */
package ru.garrorel.cc3.presentation.authorization.password_recovery

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChangeTextEmailIntentFlow(private val source: Flow<Any?>) : Flow<Any?> {

    /**
     * Each collection wraps the given collector in a new filter.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) =
        source.collect(ChangeTextEmailIntentFilter<Any?>(collector))
}
