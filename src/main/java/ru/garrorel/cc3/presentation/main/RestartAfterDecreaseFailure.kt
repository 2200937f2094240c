/*
 * Fallback that DecreaseProductInCart passes to handleUnauthorizedError. It returns model.effect
 * built from the restart-app selector.
 */
package ru.garrorel.cc3.presentation.main

import kotlin.Pair

internal class RestartAfterDecreaseFailure(
  private val model: MainViewModel
) : () -> Pair<(State) -> State, List<(State) -> Effect>> {
  override fun invoke(): Pair<(State) -> State, List<(State) -> Effect>> =
    model.effect(RestartAppAfterDecreaseSelector)
}
