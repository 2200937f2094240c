/*
 * Typed view of an Intent flow that holds only its FirstBindIntent values.
 */
package ru.garrorel.cc3.presentation.delivery.deliveries

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FirstBindIntentFlow(
    private val upstream: Flow<Intent>
) : Flow<Intent.FirstBindIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.FirstBindIntent>) {
        // Filtering runs anew on every collect call.
        upstream.collect(FirstBindIntentCollector(collector))
    }
}
