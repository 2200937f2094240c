/*
 * Turns a flow of strings into reducer and effect pairs: collecting it collects the upstream flow,
 * and EffectPairCollector hands each string to the view model's effect as a DialerEffect.
 */
package ru.garrorel.cc3.presentation.authorization.password_recovery

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class EffectPairFlow(
    private val flow: Flow<String>,
    private val viewModel: PasswordRecoveryViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(
        collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>
    ) = flow.collect(EffectPairCollector(collector, viewModel))
}
