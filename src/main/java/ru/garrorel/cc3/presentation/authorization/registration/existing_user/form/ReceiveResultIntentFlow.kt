/*
 * Narrows an Intent flow to its ReceiveResultIntent values; every collect call starts a new
 * collection of the upstream through a filtering wrapper collector.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the ReceiveResultIntent values of the upstream flow.
private class ReceiveResultIntentFlow(private val upstream: Flow<Intent>) : Flow<Intent.ReceiveResultIntent> {

    override suspend fun collect(collector: FlowCollector<Intent.ReceiveResultIntent>) {
        upstream.collect(Collector(collector))
    }

    private class Collector<T>(
        private val downstream: FlowCollector<T>
    ) : FlowCollector<Intent>  {

        @Suppress("UNCHECKED_CAST")
        override suspend fun emit(value: Intent) {
            // The unchecked cast holds because collect only creates this Collector with T as
            // ReceiveResultIntent.
            if (value is Intent.ReceiveResultIntent) downstream.emit(value as T)
        }
    }
}
