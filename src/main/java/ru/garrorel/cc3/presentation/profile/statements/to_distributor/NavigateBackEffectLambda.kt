/*
 * Effect mapper that ignores the state and always yields NavigateBackEffect.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_distributor

internal object NavigateBackEffectLambda : Function1<State, Effect> {
  override operator fun invoke(it: State): Effect = (Effect.NavigateBackEffect)
}
