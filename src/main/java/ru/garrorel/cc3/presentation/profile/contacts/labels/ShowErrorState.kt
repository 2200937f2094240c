/*
 * Turns a failure into the view model's state-update pair, which installs an error cover built
 * from that throwable.
 */
package ru.garrorel.cc3.presentation.profile.contacts.labels

class ShowErrorState(
    private val viewModel: ContactLabelsViewModel,
) : (Throwable) -> Pair<(State) -> State, List<(State) -> Effect>> {
    override fun invoke(throwable: Throwable) = viewModel.state(ErrorCoverStateMapper(throwable))
}
