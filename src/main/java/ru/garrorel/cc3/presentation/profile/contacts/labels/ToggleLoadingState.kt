/*
 * Turns a loading flag into the view model's state-update pair, which shows or clears the loading
 * cover.
 */
package ru.garrorel.cc3.presentation.profile.contacts.labels

class ToggleLoadingState(
    private val viewModel: ContactLabelsViewModel,
) : (Boolean) -> Pair<(State) -> State, List<(State) -> Effect>> {
    override fun invoke(loading: Boolean) = viewModel.state(CoverStateLoadingToggle(loading))
}
