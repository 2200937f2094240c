/*
 * Turns an intent flow into a flow of state-reducer and effect-list pairs by collecting upstream
 * through a ClickCityIntentCollector bound to the caller's collector.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickCityIntentFlow(
    private val upstream: Flow<Intent>,
    private val model: RegistrationNewStep1ViewModel
) : Flow<Pair<State.() -> (State), List<State.() -> (Effect)>>> {
    override suspend fun collect(collector: FlowCollector<
        Pair<State.() -> (State), List<State.() -> (Effect)>>
    >) {
        // Each collect call collects upstream again with a new collector.
        upstream.collect(ClickCityIntentCollector(collector, model))
    }
}
