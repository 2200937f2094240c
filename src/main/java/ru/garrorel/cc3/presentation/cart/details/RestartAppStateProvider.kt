/*
 * Each call produces, via the view model, a pair carrying the restart-app effect.
 */
package ru.garrorel.cc3.presentation.cart.details

class RestartAppStateProvider(private val model: CartViewModel) : () -> Pair<(State) -> State, List<(State) -> Effect>> {
    override fun invoke(): Pair<(State) -> State, List<(State) -> Effect>> {
        return model.effect { Effect.RestartAppEffect }
    }
}
