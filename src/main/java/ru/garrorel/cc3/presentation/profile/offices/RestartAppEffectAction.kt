/*
 * Maps any state to Effect.RestartAppEffect without reading the state.
 */
package ru.garrorel.cc3.presentation.profile.offices

class RestartAppEffectAction() : Function1<State, Effect> {
  override fun invoke(p1: State): Effect = Effect.RestartAppEffect
}
