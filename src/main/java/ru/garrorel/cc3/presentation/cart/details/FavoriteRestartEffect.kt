/*
 * Exposes the view model's restart-app effect as a reusable no-argument function.
 */
package ru.garrorel.cc3.presentation.cart.details

class FavoriteRestartEffect(private val viewModel: CartViewModel): () -> Pair<(State) -> State, List<(State) -> Effect>> {

    override fun invoke() = viewModel.effect { Effect.RestartAppEffect }
}
