/*
 * Converts a loading flag into a state update: true shows the Loading cover, and false clears any
 * cover, including an error cover.
 */
package ru.garrorel.cc3.presentation.profile.notifications

internal class ToggleLoadingHandler(private val model: NotificationsViewModel) :
    (Boolean) -> Pair<(State) -> State, List<(State) -> Effect>> {

    override fun invoke(isLoading: Boolean): Pair<(State) -> State, List<(State) -> Effect>> =
        model.state(ToggleCoverStateFunction(loading = isLoading))
}
