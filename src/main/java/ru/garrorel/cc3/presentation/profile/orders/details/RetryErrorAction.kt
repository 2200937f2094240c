package ru.garrorel.cc3.presentation.profile.orders.details

/**
 * Handles a failed retry with a generic error toast instead of an error cover.
 */
internal class RetryErrorAction(private val viewModel: OrderDetailsViewModel) :
    (Throwable) -> Pair<(State) -> State, List<(State) -> Effect>> {
    override fun invoke(throwable: Throwable): Pair<(State) -> State, List<(State) -> Effect>> {
        // The throwable is not read, so the error's details never reach the user.
        return viewModel.effect(ShowErrorToastEffect)
    }
}
