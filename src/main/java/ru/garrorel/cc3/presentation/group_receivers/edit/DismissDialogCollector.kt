/*
 * Turns a dismiss-dialog intent into the pair produced by viewModel.state(FlagOffState()). The
 * intent carries no data and is only cast, so any other value throws.
 */
package ru.garrorel.cc3.presentation.group_receivers.edit

import kotlinx.coroutines.flow.FlowCollector

class DismissDialogCollector<T>(
    private val downstream: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>,
    private val viewModel: GroupReceiversEditViewModel,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        value as Intent.DismissDialogDeleteIntent
        downstream.emit(viewModel.state(FlagOffState()))
    }
}
