/*
 * Supplies, each time it is invoked, a snapshot pair whose effect is RestartAppEffect.
 */
package ru.garrorel.cc3.presentation.cart.details

/**
 * Builds its pair through viewModel.effect with Effect.RestartAppEffect and takes no input.
 */
internal class RestartAppSnapshotProvider(
    private val viewModel: CartViewModel,
) : () -> Pair<(State) -> State, List<(State) -> Effect>> {

    override fun invoke(): Pair<(State) -> State, List<(State) -> Effect>> {
        // The pair is built anew on every invoke.
        return viewModel.effect {
            Effect.RestartAppEffect
        }
    }
}
