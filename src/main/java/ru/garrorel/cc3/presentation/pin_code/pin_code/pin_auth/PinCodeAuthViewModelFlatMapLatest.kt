/*
 * Ignores its Unit argument and emits one effect pair into the collector for each biometric status
 * value. subscribeBiometricStatusUseCase runs inside flow { }, so each invoke subscribes anew and
 * suspends until that stream ends.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_auth

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class PinCodeAuthViewModelFlatMapLatest(private val viewModel: PinCodeAuthViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>, it: Unit) = collector.emitAll(
        flow {
            PinCodeAuthViewModelTransform(
                upstream = viewModel.subscribeBiometricStatusUseCase(),
                viewModel = viewModel
            )(this)
        }
    )
}
