/*
 * Maps each app-bar back click to the view model's NavigateBack effect pair and passes that pair
 * to the downstream collector.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.viewer

import kotlinx.coroutines.flow.FlowCollector

class ClickBackAppBarMapCollector(
  private val collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>,
  private val viewModel: FileStorageViewerViewModel
) : FlowCollector<Intent> {

  override suspend fun emit(value: Intent) {
    // Any other intent type makes this cast throw, so the source flow must carry only back clicks.
    value as Intent.ClickBackAppBarIntent

    collector.emit(
      viewModel.effect(NavigateBack)
    )
  }

}
