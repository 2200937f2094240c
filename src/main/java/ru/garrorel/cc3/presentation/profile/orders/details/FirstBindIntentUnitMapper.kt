/*
 * Emits one Unit downstream for each FirstBindIntent received, so collectors learn only that a
 * first bind happened.
 */
package ru.garrorel.cc3.presentation.profile.orders.details

import kotlinx.coroutines.flow.FlowCollector

class FirstBindIntentUnitMapper(
    private val collector: FlowCollector<Unit>
) : FlowCollector<Intent.FirstBindIntent> {
    override suspend fun emit(value: Intent.FirstBindIntent) {
        collector.emit(Unit)
    }
}
