/*
 * Adapts a Flow of Unit into the view model's flow of reducer-and-effects pairs. Nothing runs
 * until it is collected. Collecting it collects the upstream through ProfileEditMappedCollector,
 * which emits one navigate-back pair for each upstream Unit.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ProfileEditMappedFlow(
    private val upstream: Flow<Unit>,
    private val model: ProfileEditViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {

    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        upstream.collect(ProfileEditMappedCollector(collector, model))
    }
}
