/*
 * Flow adapter for keyboard Done intents. Each collect call starts its own collection of the
 * intent flow and routes every intent through a new KeyboardActionDoneMapCollector, which turns it
 * into one reducer-and-effects pair for the given collector.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import kotlin.Pair
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class KeyboardActionDoneMapFlow(
    private val flow: Flow<Intent.KeyboardActionDoneIntent>,
    private val model: RegistrationFormViewModel,
) : Flow<Pair<(State) -> State, List<((State) -> Effect)>>> {
    /**
     * This runs in the caller's coroutine with no added buffering, so upstream waits while each
     * mapped pair is handled downstream.
     */
    override suspend fun collect(
        collector: FlowCollector<Pair<(State) -> State, List<((State) -> Effect)>>>,
    ) {
        flow
            .collect(
                KeyboardActionDoneMapCollector(
                    collector = collector,
                    model = model,
                )
            )
    }
}
