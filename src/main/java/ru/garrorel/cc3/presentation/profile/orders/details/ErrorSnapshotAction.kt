/*
 * Error handler that, for any throwable, returns the view model's snapshot pair built by
 * FailureSnapshotFunction.
 */
package ru.garrorel.cc3.presentation.profile.orders.details

internal class ErrorSnapshotAction(
    private val viewModel: OrderDetailsViewModel,
): (Throwable) -> Pair<(State) -> State, List<(State) -> Effect>> {
    override fun invoke(error: Throwable) =
        viewModel.snapshot(
            FailureSnapshotFunction
        )
}
