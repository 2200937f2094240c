/*
 * Collects upstream through RecoveryStateCollector, as RecoveryStateTransform does; because that
 * collector delays on false, a later Boolean is handled only after the error is cleared.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.recovery

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.Pair
import kotlin.collections.List

class RecoveryStateTransformInner(private val upstream: Flow<Boolean>, private val viewModel: CodePasswordRecoveryViewModel) {
    suspend fun transformInto(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        upstream.collect(RecoveryStateCollector(collector, viewModel))
    }
}
