/*
 * State reducer for a finished favorite toggle. changeFavorite applies CopyFavoriteState to the
 * entry the intent points at, so that button shows the returned flag and stops loading.
 */
package ru.garrorel.cc3.presentation.main

import ru.garrorel.cc3.domain.base.entities.favorites.ProductFavorite

internal class FavoriteStateUpdater(
  private val favorite: ProductFavorite,
  private val intent: Intent.ClickButtonProductsFixedFavoriteIntent
) : (State) -> State {

  override fun invoke(state: State): State =
    state.copy(
      blocks = state.blocks.changeFavorite(
        intent = intent,
        update = CopyFavoriteState(favorite)
      )
    )
}
