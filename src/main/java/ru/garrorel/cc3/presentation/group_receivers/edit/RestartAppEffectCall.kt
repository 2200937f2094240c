/*
 * Returns a call that has the model wrap the restart-app effect into a state-and-effects pair.
 */
package ru.garrorel.cc3.presentation.group_receivers.edit

fun RestartAppEffectCall(
    model: GroupReceiversEditViewModel,
): () -> Pair<State.() -> State, List<State.() -> Effect>> =
    { model.effect(RestartAppEffectOf()) }
