/*
 * Maps clicks on the communication-language block to a navigation effect, which viewModel.effect
 * wraps and sends downstream. Clicks are dropped while viewModel._profile is null.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import kotlinx.coroutines.flow.FlowCollector

class ProfileEditViewModelClickBlockCommunicationLanguageCollector(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: ProfileEditViewModel
) : FlowCollector<Intent.ClickBlockCommunicationLanguageIntent> {
  override suspend fun emit(value: Intent.ClickBlockCommunicationLanguageIntent) {
    // Nothing is emitted until the profile has been loaded.
    viewModel._profile?.let { profile ->
      viewModel.effect(To(viewModel))
          .run { downstream.emit(this) }
    }
  }

  /**
   * The id is read from viewModel._profile when this function runs, not when it is created. It is
   * null if the profile or its communication language is null at that moment.
   */
  class To(private val viewModel: ProfileEditViewModel) : (State) -> Effect {
    override fun invoke(state: State): Effect =
        Effect.NavigateToCommunicationLanguagesEffect(viewModel._profile?.communicationLanguage?.id)
  }
}
