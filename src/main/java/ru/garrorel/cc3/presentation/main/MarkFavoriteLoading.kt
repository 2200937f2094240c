/*
 * State reducer that uses changeFavorite to set the loading flag on the favorite button picked by
 * the intent.
 */
package ru.garrorel.cc3.presentation.main

internal class MarkFavoriteLoading(
  private val intent: Intent.ClickButtonProductsFixedFavoriteIntent
) : (State) -> State {

  override fun invoke(state: State): State =
    state.copy(
      blocks = state.blocks.changeFavorite(
        intent = intent,
        update = SetFavoriteLoading
      )
    )
}
