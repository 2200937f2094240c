/*
 * Turns a stream of (enabled flag, BiometricStatus) pairs into view-model effect pairs. invoke
 * collects the upstream with a PinCodeAuthViewModelTransformCollector, which emits exactly one
 * effect per upstream value, and returns only when the upstream completes.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_auth

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.garrorel.cc3.domain.base.entities.pin_code.BiometricStatus

class PinCodeAuthViewModelTransform(
    private val upstream: Flow<Pair<Boolean, BiometricStatus>>,
    private val viewModel: PinCodeAuthViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>) = upstream.collect(
        PinCodeAuthViewModelTransformCollector(
            collector = collector,
            viewModel = viewModel
        )
    )
}
