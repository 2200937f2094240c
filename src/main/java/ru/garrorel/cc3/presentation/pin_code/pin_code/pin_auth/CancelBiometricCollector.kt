/*
 * Maps each upstream value, whatever it is, to a view-model effect pair that shows the keyboard.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_auth

import kotlinx.coroutines.flow.FlowCollector

class CancelBiometricCollector<T>(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val model: PinCodeAuthViewModel,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {

        // The incoming value is never read, so every emission yields the same effect.
        val stateUpdate: (State) -> Effect = { Effect.ShowKeyboardEffect }

        val finalEffect = model.effect(stateUpdate)

        collector.emit(finalEffect)
    }
}
