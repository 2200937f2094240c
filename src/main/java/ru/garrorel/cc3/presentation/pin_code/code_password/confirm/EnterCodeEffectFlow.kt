/*
 * Maps each upstream value to the view model's PinLengthToastEffect pair, because
 * EnterCodeEffectCollector receives every upstream value and casts it to the enter-code click
 * intent.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.confirm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each [Intent.ClickButtonEnterCodeIntent] to the [EnterCodeEffect] effect
 * for the downstream flow.
 */
class EnterCodeEffectFlow(
    private val upstream: Flow<Any?>,
    private val model: CodePasswordConfirmViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        // Nothing is emitted until collect runs; each call collects upstream anew with a fresh
        // collector.
        upstream.collect(EnterCodeEffectCollector<Any?>(collector, model))
    }
}
