package ru.garrorel.cc3.presentation.profile.bonus_account

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector, передающий дальше Unit вместо каждого полученного значения.
 */
class ReplicableIntentCollector<T>(private val collector: FlowCollector<Unit>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The value is ignored; one Unit goes out per upstream item, nulls included, so counts
        // match.
        collector.emit(Unit)
    }
}
