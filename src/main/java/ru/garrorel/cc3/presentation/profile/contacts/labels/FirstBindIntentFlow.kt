/*
 * Wraps a source flow so that each collection routes its values through a first-bind filter before
 * they reach the collector.
 */
package ru.garrorel.cc3.presentation.profile.contacts.labels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FirstBindIntentFlow<T>(
    private val source: Flow<T>,
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        // A fresh filtering collector is created for each collect call, so separate collections
        // share no filter state.
        source.collect(FirstBindIntentCollector(collector))
    }
}
