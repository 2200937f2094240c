/*
 * Registers two callbacks on the loading builder used by logout: ToggleCoverLoading for the
 * loading flag and ErrorSnapshotProvider for errors; both share one model.
 */
package ru.garrorel.cc3.presentation.profile.profile_details

import ru.garrorel.cc3.presentation.base.extensions.LoadingBuilder

class LoadingSetup(
    private val model: ProfileDetailsViewModel,
) : (LoadingBuilder<Pair<(State) -> State, List<(State) -> Effect>>>) -> Unit {

    override fun invoke(indicateLoading: LoadingBuilder<Pair<(State) -> State, List<(State) -> Effect>>>) {
        indicateLoading.toggle(ToggleCoverLoading(model))
        indicateLoading.error(ErrorSnapshotProvider(model))
    }
}
