/*
 * Turns each incoming value into one emission built by viewModel.state from a ShowMenuState,
 * asking the menu to show.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.viewer

import kotlinx.coroutines.flow.FlowCollector

class MoreActionCollector(
    private val collector: FlowCollector<Pair<((State) -> State), List<((State) -> Effect)>>>,
    private val viewModel: FileStorageViewerViewModel
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // The cast throws for any other value, so upstream must carry only more-action clicks.
        val item = value as Intent.ClickActionMoreIntent
        collector.emit(viewModel.state(ShowMenuState(viewModel)))
    }
}
