/*
 * Turns each success-screen confirm intent into the pair from
 * viewModel.effect(NavigateBackEffectProvider), passing it to the caller's collector through a
 * ClickButtonConfirmSuccessCollector.
 */
package ru.garrorel.cc3.presentation.profile.bonus_transfer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickButtonConfirmSuccessFlow(
    private val upstream: Flow<Intent.ClickButtonConfirmSuccessIntent>,
    private val viewModel: BonusTransferViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        // The intent's content is ignored: every intent yields the same navigate-back effect pair,
        // and nothing runs until collect is called.
        this.upstream.collect(ClickButtonConfirmSuccessCollector(collector, viewModel))
    }
}
