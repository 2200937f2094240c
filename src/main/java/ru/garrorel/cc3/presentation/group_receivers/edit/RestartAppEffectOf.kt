/*
 * Produces an effect builder that yields the restart-app effect whatever the state.
 */
package ru.garrorel.cc3.presentation.group_receivers.edit

fun RestartAppEffectOf(): State.() -> Effect = { Effect.RestartAppEffect }
