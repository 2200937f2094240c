/*
 * Builds a state-and-effects pair through the view model's effect helper, with
 * RestartAppEffectLambda as its effect.
 */
package ru.garrorel.cc3.presentation.profile.bonus_transfer

internal class RestartAppEffectProvider(private val model: BonusTransferViewModel) : () -> Pair<(State) -> State, List<(State) -> Effect>> {
    override fun invoke(): Pair<(State) -> State, List<(State) -> Effect>> =
        model.effect(RestartAppEffectLambda)
}
