package ru.garrorel.cc3.presentation.pin_code.code_password.confirm

import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each [Intent.ClickButtonEnterCodeIntent] from the upstream flow
 * to the [EnterCodeEffect] effect.
 */
class EnterCodeEffectCollector<T>(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val model: CodePasswordConfirmViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // This cast throws ClassCastException for any other value; the intent is not used past
        // this check.
        value as Intent.ClickButtonEnterCodeIntent
        collector.emit(model.effect(PinLengthToastEffect))
    }
}
