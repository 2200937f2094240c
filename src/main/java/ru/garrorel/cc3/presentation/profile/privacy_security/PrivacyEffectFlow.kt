/*
 * Maps each upstream string to a reducer/effect pair by way of PinCodeNavigation and
 * viewModel.effect inside PrivacyEffectCollector.
 */
package ru.garrorel.cc3.presentation.profile.privacy_security

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PrivacyEffectFlow(
    private val upstream: Flow<String>,
    private val viewModel: PrivacyViewModel,
) : Flow<Pair<State.() -> State, List<(State) -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<State.() -> State, List<(State) -> Effect>>>) {
        // Every collect call re-collects upstream from its start.
        upstream.collect(PrivacyEffectCollector(collector, viewModel))
    }
}
