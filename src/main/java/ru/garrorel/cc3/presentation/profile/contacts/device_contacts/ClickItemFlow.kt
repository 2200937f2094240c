/*
 * Adapts an intent flow into reducer-and-effects pairs by routing each collected intent through a
 * ClickItemCollector, which updates the view model's selection and emits the new state.
 */
package ru.garrorel.cc3.presentation.profile.contacts.device_contacts

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickItemFlow(
    private val flow: Flow<Intent>,
    private val model: ContactDeviceContactsViewModel
) : Flow<Pair<State.() -> State, List<State.() -> Effect>>> {
    override suspend fun collect(
        collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>
    ) {
        flow.collect(
            ClickItemCollector(
                collector,
                model
            )
        )
    }
}
