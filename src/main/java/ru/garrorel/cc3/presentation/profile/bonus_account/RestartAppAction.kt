/*
 * Produces an effect-only result that carries RestartAppEffect for the unauthorized-error path.
 */
package ru.garrorel.cc3.presentation.profile.bonus_account

internal class RestartAppAction(
    private val model: BonusAccountViewModel
) : () -> Pair<(State) -> State, List<(State) -> Effect>> {

    override fun invoke() = model.effect(RestartAppEffectMapper)
}
