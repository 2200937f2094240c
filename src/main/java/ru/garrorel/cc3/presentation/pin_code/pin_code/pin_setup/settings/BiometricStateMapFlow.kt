/*
 * Lazy flow adapter that maps biometric status pairs into view-model state reducers and effect
 * lists; nothing runs until collect, which pushes every upstream pair through
 * BiometricStateMapCollector with the same view model.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_setup.settings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.domain.base.entities.pin_code.BiometricStatus

class BiometricStateMapFlow(
    private val upstream: Flow<Pair<Boolean, BiometricStatus>>,
    private val viewModel: PinCodeSettingsViewModel,
) : Flow<Pair<(State) -> State, List<((State) -> Effect)>>> {
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<((State) -> Effect)>>>) { upstream.collect(BiometricStateMapCollector(collector, viewModel)) }
}
