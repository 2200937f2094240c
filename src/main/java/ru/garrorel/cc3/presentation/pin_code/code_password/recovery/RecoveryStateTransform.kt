/*
 * Feeds each Boolean from upstream into a RecoveryStateCollector: true becomes navigation to code
 * creation, while false shows the code error, holds it, then clears it.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.recovery

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.Pair
import kotlin.collections.List

class RecoveryStateTransform(private val upstream: Flow<Boolean>, private val viewModel: CodePasswordRecoveryViewModel) {
    suspend fun transformInto(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        upstream.collect(RecoveryStateCollector(collector, viewModel))
    }
}
