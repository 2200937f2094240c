package ru.garrorel.cc3.presentation.profile.orders.details

/**
 * Zero-argument action that returns the pair viewModel.effect builds from RestartAppEffectMapper,
 * requesting an app restart.
 */
internal class RestartAppEffectAction(private val viewModel: OrderDetailsViewModel) :
    () -> Pair<(State) -> State, List<(State) -> Effect>> {
    override fun invoke(): Pair<(State) -> State, List<(State) -> Effect>> {
        return viewModel.effect(RestartAppEffectMapper)
    }
}
