/*
 * Turns a thrown error into the pair that model.snapshot builds from an ErrorSnapshot for that
 * error.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_distributor

internal class ErrorHandler(
    private val model: StatementToDistributorViewModel
) : (Throwable) -> Pair<(State) -> State, List<(State) -> Effect>> {
    override fun invoke(error: Throwable): Pair<(State) -> State, List<(State) -> Effect>> =
        model.snapshot(ErrorSnapshot(error))
}
