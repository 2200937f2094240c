/*
 * Turns a Throwable into a view model state update that shows the full-screen error cover built by
 * ErrorCoverStateFunction.
 */
package ru.garrorel.cc3.presentation.profile.notifications

internal class ErrorStateHandler(private val model: NotificationsViewModel) :
    (Throwable) -> Pair<(State) -> State, List<(State) -> Effect>> {

    override fun invoke(error: Throwable): Pair<(State) -> State, List<(State) -> Effect>> =
        model.state(ErrorCoverStateFunction(error))
}
