/*
 * Maps each back-button intent to the pair the view model builds for CancelNavigationEffect, and
 * forwards it to the collector in upstream order.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.confirm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Нажатие на кнопку "Назад" */
internal class ClickBackEffectMap(
    private val upstream: Flow<Intent.ClickBackIntent>,
    private val viewModel: CodePasswordConfirmViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {

    override suspend fun collect(
        collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>
    ) {
        // Each collect call starts its own collection of upstream.
        upstream.collect {
            collector.emit(viewModel.effect(CancelNavigationEffect))
        }
    }
}
