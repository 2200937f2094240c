/*
 * Exposes an intent flow as a flow of clear-focus state updates, mapped lazily on each collect.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class KeyboardDoneMapFlow(
    private val flow: Flow<Intent>,
    private val model: RegistrationNewStep1ViewModel
) : Flow<StateUpdateWithEffectsType<State, Effect>> {

    override suspend fun collect(
        collector: FlowCollector<StateUpdateWithEffectsType<State, Effect>>
    ) {
        // Upstream items must all be KeyboardActionDoneIntent; any other intent throws and ends
        // collection.
        flow.collect(KeyboardDoneMapCollector(collector, model))
    }
}
