/*
 * Builds, through the view model, a reducer-and-effects pair that requests an app restart.
 */
package ru.garrorel.cc3.presentation.cart.details

class RestartAppEffects(private val viewModel: CartViewModel) :
        (() -> Pair<((State) -> State), List<((State) -> Effect)>>) {
        override fun invoke() = viewModel.effect { Effect.RestartAppEffect }
    }
