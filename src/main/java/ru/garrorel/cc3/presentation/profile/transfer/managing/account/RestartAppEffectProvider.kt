/*
 * Yields the reducer-and-effects pair that model.effect builds from the restart producer.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.account

internal class RestartAppEffectProvider(
    private val model: TransferAccountViewModel
) : () -> Pair<State.() -> State, List<State.() -> Effect>> {
    override fun invoke() = model.effect(RestartAppEffectProducer)
}
