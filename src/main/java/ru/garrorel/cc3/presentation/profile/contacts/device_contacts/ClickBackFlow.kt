/*
 * Wraps an intent flow so that collecting it yields reducer-and-effects pairs, handing every
 * source value to a ClickBackCollector bound to the caller's collector and view model.
 */
package ru.garrorel.cc3.presentation.profile.contacts.device_contacts

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickBackFlow(
    private val flow: Flow<Intent>,
    private val model: ContactDeviceContactsViewModel
) : Flow<Pair<State.() -> State, List<State.() -> Effect>>> {
    override suspend fun collect(
        collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>
    ) {
        // The source is collected again on each collect call, with a fresh collector.
        flow.collect(
            ClickBackCollector(
                collector,
                model
            )
        )
    }
}
