/*
 * Turns each close-button intent into the state-update and effects pair that the view model builds
 * from ConfirmNavigationEffect, and emits it downstream.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.confirm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Нажатие на кнопку закрытия экрана */
internal class ClickActionCloseEffectMap(
    private val upstream: Flow<Intent.ClickActionCloseIntent>,
    private val viewModel: CodePasswordConfirmViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {

    override suspend fun collect(
        collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>
    ) {
        upstream.collect {
            // The intent value is ignored, and each intent yields exactly one emitted pair.
            collector.emit(viewModel.effect(ConfirmNavigationEffect))
        }
    }
}
