/*
 * Feeds every intent from the wrapped flow into a DismissDownloadCollector, which emits its
 * results to the given state-and-effects collector.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.viewer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DismissDialogDownloadTransform(
  private val flow: Flow<Intent>,
  private val viewModel: FileStorageViewerViewModel
) {

  suspend fun collect(
    collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>
  ) {
    // Suspends until the source flow completes, and each call builds a new collector.
    flow.collect(DismissDownloadCollector(collector, viewModel))
  }
}
