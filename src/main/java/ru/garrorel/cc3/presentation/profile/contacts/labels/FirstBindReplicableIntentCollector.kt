/*
 * Replaces each incoming value, null included, with Unit, so downstream learns only that a value
 * arrived and when.
 */
package ru.garrorel.cc3.presentation.profile.contacts.labels

import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps every upstream value to [Unit].
 */
class FirstBindReplicableIntentCollector<T>(val collector: FlowCollector<Unit>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(Unit)
    }
}
