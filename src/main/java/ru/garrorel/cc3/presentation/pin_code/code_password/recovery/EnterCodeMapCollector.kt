/*
 * Maps each enter-code button click to the pair that viewModel.effect builds from
 * ShowLengthErrorMapper and emits it downstream; the intent's contents are never read.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.recovery

import kotlinx.coroutines.flow.FlowCollector
import kotlin.Pair
import kotlin.collections.List

class EnterCodeMapCollector(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: CodePasswordRecoveryViewModel
): FlowCollector<Intent.ClickButtonEnterCodeIntent> {
    override suspend fun emit(value: Intent.ClickButtonEnterCodeIntent) {
        collector.emit(
            viewModel.effect(ShowLengthErrorMapper)
        )
    }
}
