/*
 * Turns a load failure into the view model's state/effect pair, holding a CoverErrorState for that
 * throwable.
 */
package ru.garrorel.cc3.presentation.delivery.deliveries

internal class ShowCoverError(
    private val viewModel: DeliveriesViewModel,
) : (Throwable) -> Pair<(State) -> State, List<(State) -> Effect>> {

    override fun invoke(throwable: Throwable) = viewModel.state(
        CoverErrorState(
            throwable = throwable,
        )
    )
}
