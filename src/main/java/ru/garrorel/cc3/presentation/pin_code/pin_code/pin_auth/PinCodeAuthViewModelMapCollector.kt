/*
 * Collector that answers each enter-code click by emitting one toast effect with the PIN length
 * error message to the downstream collector, which it holds for its whole life.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_auth

import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

class PinCodeAuthViewModelMapCollector(private val viewModel: PinCodeAuthViewModel,
                                       private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>
) : FlowCollector<Intent.ClickButtonEnterCodeIntent> {
    override suspend fun emit(value: Intent.ClickButtonEnterCodeIntent) {
        downstream.emit(viewModel.effect { Effect.ShowToastEffect(UiText(R.string.pin_code_input_length_error)) })
    }
}
