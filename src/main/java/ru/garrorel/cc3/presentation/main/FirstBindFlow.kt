/*
 * Flow that re-emits only the FirstBindIntent values of its upstream by collecting it through
 * FirstBindFilter.
 */
package ru.garrorel.cc3.presentation.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FirstBindFlow(
    private val upstream: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(FirstBindFilter(collector))
    }
}
