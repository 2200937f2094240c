/*
 * Turns each change-photo click into a reducer that opens the bottom sheet. viewModel.state wraps
 * that reducer, and the result is emitted straight to the downstream collector.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import kotlinx.coroutines.flow.FlowCollector

class ProfileEditViewModelChangePhotoCollector(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: ProfileEditViewModel
) : FlowCollector<Intent.ClickButtonChangePhotoIntent> {
  override suspend fun emit(value: Intent.ClickButtonChangePhotoIntent) {
    viewModel.state(To)
        .run { downstream.emit(this) }
  }

  /**
   * This reducer holds no state, and copy leaves every other State field unchanged.
   */
  object To : (State) -> State {
    override fun invoke(state: State): State =
        state.copy(bottomSheetIsActive = true)
  }
}
