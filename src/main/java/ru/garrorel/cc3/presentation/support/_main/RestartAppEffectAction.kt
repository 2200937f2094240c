/*
 * Asks the view model for an effect pair built from ToRestartAppEffect, so that it requests an app
 * restart.
 */
package ru.garrorel.cc3.presentation.support._main

internal class RestartAppEffectAction(
    private val model: SupportViewModel
) : () -> Pair<(State) -> State, List<(State) -> Effect>> {
    override fun invoke(): Pair<(State) -> State, List<(State) -> Effect>> =
        model.effect(ToRestartAppEffect)
}
