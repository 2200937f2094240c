/*
 * No-argument action that returns the view model's state-and-effects pair built from
 * RestartAppEffectFunction, which yields a restart-app effect.
 */
package ru.garrorel.cc3.presentation.profile.orders.details

internal class RestartAppAction(
    private val viewModel: OrderDetailsViewModel,
) : () -> Pair<(State) -> State, List<(State) -> Effect>> {
    override fun invoke(): Pair<(State) -> State, List<(State) -> Effect>> =
        viewModel.effect(RestartAppEffectFunction)
}
