/*
 * Exposes birthday click intents as a flow of reducer-and-effects pairs by collecting the source
 * through a ClickBirthdaySnapshotCollector bound to the given view model.
 */
package ru.garrorel.cc3.presentation.authorization.password_recovery

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each birthday click to a state snapshot.
internal class ClickBirthdaySnapshotFlow(
    private val sourceFlow: Flow<Intent.ClickBirthdayIntent>,
    private val viewModel: PasswordRecoveryViewModel
) : Flow<Pair<State.() -> State, List<State.() -> Effect>>> {
    override suspend fun collect(
        collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>
    ) {
        // Nothing is buffered or filtered here, so one source emission produces exactly one
        // downstream emission.
        sourceFlow.collect(ClickBirthdaySnapshotCollector<Any?>(collector, viewModel))
    }
}
