/*
 * Gives an effect builder that returns the restart-app effect, ignoring the current state.
 */
package ru.garrorel.cc3.presentation.group_receivers.edit

fun RestartAppEffectOnStart(): State.() -> Effect = { Effect.RestartAppEffect }
