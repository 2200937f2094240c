package ru.garrorel.cc3.presentation.profile.offices

import kotlinx.coroutines.flow.FlowCollector

public class ReplicableIntentUnitCollector<T>(
    private val unsafeFlow: FlowCollector<Unit>
) : FlowCollector<T> {

    /**
     * Every upstream value becomes one Unit, so repeated values still yield repeated Units.
     */
    override suspend fun emit(value: T) {
        unsafeFlow.emit(Unit)
    }

}
