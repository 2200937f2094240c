/*
 * This is an invokable wrapper rather than a Flow. Calling it with a downstream collector suspends
 * while the communication-language click flow is collected through the matching collector, until
 * that flow completes.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProfileEditViewModelClickBlockCommunicationLanguageTransform(
    private val flow: Flow<Intent.ClickBlockCommunicationLanguageIntent>,
    private val viewModel: ProfileEditViewModel
) {
  suspend operator fun invoke(downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
    // A new collector is built on each invoke, so one instance can feed several downstreams.
    flow.collect(
        ProfileEditViewModelClickBlockCommunicationLanguageCollector(
            downstream,
            viewModel
        )
    )
  }
}
