/*
 * Returns a call that asks the model to pack the restart-app effect into a state-and-effects pair.
 */
package ru.garrorel.cc3.presentation.group_receivers.edit

fun RestartAppEffectOnStartCall(
    model: GroupReceiversEditViewModel,
): () -> Pair<State.() -> State, List<State.() -> Effect>> =
    { model.effect(RestartAppEffectOnStart()) }
