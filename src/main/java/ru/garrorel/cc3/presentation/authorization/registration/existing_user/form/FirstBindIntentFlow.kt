/*
 * Narrows an Intent flow to its FirstBindIntent values; each collect call collects the upstream
 * anew through a wrapping collector.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the FirstBindIntent values of the upstream flow.
private class FirstBindIntentFlow(private val upstream: Flow<Intent>) : Flow<Intent.FirstBindIntent> {

    override suspend fun collect(collector: FlowCollector<Intent.FirstBindIntent>) {
        upstream.collect(Collector(collector))
    }

    private class Collector<T>(
        private val downstream: FlowCollector<T>
    ) : FlowCollector<Intent>  {

        @Suppress("UNCHECKED_CAST")
        override suspend fun emit(value: Intent) {
            // The unchecked cast holds because collect only creates this Collector with T as
            // FirstBindIntent.
            if (value is Intent.FirstBindIntent) downstream.emit(value as T)
        }
    }
}
