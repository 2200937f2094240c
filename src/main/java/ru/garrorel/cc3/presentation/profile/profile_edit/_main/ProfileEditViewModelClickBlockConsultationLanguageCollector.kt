/*
 * Maps clicks on the consultation-language block to a navigation effect carrying the ids of the
 * profile's consultation languages, wrapped by viewModel.effect. Clicks are ignored until
 * viewModel._profile is set.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.domain.base.entities.profile.Profile

class ProfileEditViewModelClickBlockConsultationLanguageCollector(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: ProfileEditViewModel
) : FlowCollector<Intent.ClickBlockConsultationLanguageIntent> {
  override suspend fun emit(value: Intent.ClickBlockConsultationLanguageIntent) {
    // Nothing is emitted until the profile has been loaded.
    viewModel._profile?.let { profile ->
      viewModel.effect(To(profile))
          .run { downstream.emit(this) }
    }
  }

  /**
   * This uses the profile captured at click time, so later changes to _profile don't alter the
   * ids. An empty language list yields an empty id list.
   */
  class To(private val profile: Profile) : (State) -> Effect {
    override fun invoke(state: State): Effect =
        Effect.NavigateToConsultationLanguagesEffect(profile.consultationLanguages.map { it.id })
  }
}
