/*
 * First step of a favorite toggle. It returns the pair that model.state builds around
 * MarkFavoriteLoading, which puts the clicked favorite button into its loading state.
 */
package ru.garrorel.cc3.presentation.main

import kotlin.Pair

internal class FavoriteToggleAction(
  private val model: MainViewModel,
  private val intent: Intent.ClickButtonProductsFixedFavoriteIntent
) : () -> Pair<(State) -> State, List<(State) -> Effect>> {

  override fun invoke(): Pair<(State) -> State, List<(State) -> Effect>> =
    model.state(
      MarkFavoriteLoading(intent)
    )
}
