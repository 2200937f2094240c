/*
 * Flow adapter that turns dismiss-dialog intents into hide-state updates for the bonus account
 * view model.
 */
package ru.garrorel.cc3.presentation.profile.bonus_account

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DismissDialogStateFlow(
    private val source: Flow<Intent.DismissDialogOperationIntent>,
    private val viewModel: BonusAccountViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {

    /**
     * A new DismissDialogStateCollector is built per collect, so each collection runs on its own
     * and re-collects source.
     */
    override suspend fun collect(
        collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>
    ) {
        // Emissions pass through one at a time in source order, since each emit suspends until
        // downstream finishes.
        source.collect(
            DismissDialogStateCollector(
                collector = collector,
                viewModel = viewModel
            )
        )
    }
}
