/*
 * Supplies the pair that model.effect builds for the restart-app effect, so callers never build
 * the reducer themselves.
 */
package ru.garrorel.cc3.presentation.group_receivers.edit

internal class RestartAppEffectProvider(
    private val model: GroupReceiversEditViewModel
) : () -> Pair<State.() -> State, List<State.() -> Effect>> {
    override fun invoke(): Pair<State.() -> State, List<State.() -> Effect>> =
        model.effect(RestartAppEffectReducer)
}
