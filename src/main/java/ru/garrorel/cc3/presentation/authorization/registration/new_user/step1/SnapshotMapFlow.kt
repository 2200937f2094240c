/*
 * Wraps a Unit flow, such as the duplicate-check result, as a state-update flow; each collect call
 * maps upstream items through a new SnapshotMapCollector.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SnapshotMapFlow(
    private val flow: Flow<Unit>,
    private val model: RegistrationNewStep1ViewModel
) : Flow<StateUpdateWithEffectsType<State, Effect>> {

    override suspend fun collect(
        collector: FlowCollector<StateUpdateWithEffectsType<State, Effect>>
    ) {
        flow.collect(SnapshotMapCollector(collector, model))
    }
}
