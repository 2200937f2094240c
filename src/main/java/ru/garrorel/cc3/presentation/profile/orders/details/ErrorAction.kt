/*
 * Turns a failure in the initial load into a state update that covers the screen with an error.
 */
package ru.garrorel.cc3.presentation.profile.orders.details

internal class ErrorAction(private val viewModel: OrderDetailsViewModel) :
    (Throwable) -> Pair<(State) -> State, List<(State) -> Effect>> {

    override fun invoke(throwable: Throwable): Pair<(State) -> State, List<(State) -> Effect>> {
        // The throwable goes to ErrorCoverState, which builds the error data.
        return viewModel.state(ErrorCoverState(throwable))
    }
}
