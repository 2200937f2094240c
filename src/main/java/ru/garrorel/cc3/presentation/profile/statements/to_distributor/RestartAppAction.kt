/*
 * A parameterless action that returns the pair model.effect builds from ToRestartAppEffect.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_distributor

internal class RestartAppAction(
    private val model: StatementToDistributorViewModel
) : () -> Pair<(State) -> State, List<(State) -> Effect>> {
    override fun invoke(): Pair<(State) -> State, List<(State) -> Effect>> =
        model.effect(ToRestartAppEffect)
}
