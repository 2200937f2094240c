/*
 * Acts as a cold Flow adapter. Collecting it collects the change-photo intent source and passes
 * every intent through a ProfileEditViewModelChangePhotoCollector bound to this collector.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProfileEditViewModelChangePhotoFlow(
    private val source: Flow<Intent.ClickButtonChangePhotoIntent>,
    private val viewModel: ProfileEditViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
  override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
    // This suspends until the source completes, and each collect call gets its own wrapper around
    // its own downstream.
    source.collect(
        ProfileEditViewModelChangePhotoCollector(
            collector,
            viewModel
        )
    )
  }
}
