package ru.garrorel.cc3.presentation.profile.orders.details

/**
 * Retry-path counterpart of RestartAppEffectAction that passes RestartAppEffectMapperRetry to
 * viewModel.effect, so the effect is also RestartAppEffect.
 */
internal class RestartAppEffectRetryAction(private val viewModel: OrderDetailsViewModel) :
    () -> Pair<(State) -> State, List<(State) -> Effect>> {
    override fun invoke(): Pair<(State) -> State, List<(State) -> Effect>> {
        return viewModel.effect(RestartAppEffectMapperRetry)
    }
}
