/*
 * Maps each upstream value to Unit through a MappedToUnitCollector; for example,
 * MappedToUnitFlow(FirstBindIntentFlow(intents)) emits one Unit per FirstBindIntent.
 */
package ru.garrorel.cc3.presentation.profile.contacts.details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Отображает каждое значение исходного [Flow] в [Unit]
 */
class MappedToUnitFlow(
    private val upstream: Flow<*>
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        // The Any? type argument lets the collector accept elements of any upstream type.
        upstream.collect(MappedToUnitCollector<Any?>(collector))
    }
}
