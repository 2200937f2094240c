/*
 * Wraps an intent flow so that collecting it yields reducer-and-effects pairs built from
 * patronymic-change intents.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class ProfileEditViewModelMap11Flow(
  private val unsafeTransformInlined: Flow<Intent>,
  private val viewModel: ProfileEditViewModel,
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
  public override suspend fun collect(collector: FlowCollector<Pair<(State) -> State,
      List<(State) -> Effect>>>) {
    // Each collect call collects upstream anew, so nothing happens until collection.
    unsafeTransformInlined.collect(ProfileEditViewModelMap11Collector<Intent>(collector, viewModel))
  }
}
