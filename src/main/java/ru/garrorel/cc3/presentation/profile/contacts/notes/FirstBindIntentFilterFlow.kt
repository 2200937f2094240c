/*
 * Provides an operator that narrows an Intent flow to FirstBindIntent values only.
 */
package ru.garrorel.cc3.presentation.profile.contacts.notes

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

fun Flow<Intent>.filterFirstBindIntent() = FirstBindIntentFilterFlow(this)

class FirstBindIntentFilterFlow(
    private val upstream: Flow<Intent>,
) : Flow<Intent> {
    override suspend fun collect(collector: FlowCollector<Intent>) {
        // Each collect call starts a fresh upstream collection through a new filtering collector.
        upstream.collect(FirstBindIntentFilterCollector(collector))
    }
}
