/*
 * Wraps a loading flag in CoverLoadingState and passes it to viewModel.state as a state change.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

internal class CoverLoadingChange(
    private val viewModel: ProfileEditViewModel
) : (Boolean) -> Pair<(State) -> State, List<(State) -> Effect>> {
    override fun invoke(isLoading: Boolean) = viewModel
        .state(CoverLoadingState(isLoading))
}
