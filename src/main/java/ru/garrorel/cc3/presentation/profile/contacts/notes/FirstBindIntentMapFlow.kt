/*
 * Provides an operator that turns each Intent of a flow into Unit, so downstream only learns that
 * an intent arrived.
 */
package ru.garrorel.cc3.presentation.profile.contacts.notes

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

fun Flow<Intent>.mapFirstBindIntent() = FirstBindIntentMapFlow(this)

class FirstBindIntentMapFlow(
    private val upstream: Flow<Intent>,
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        upstream.collect(FirstBindIntentMapCollector(collector))
    }
}
