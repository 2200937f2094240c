/*
 * Reducer that copies the favorite flag from a returned ProductFavorite into a button state and
 * ends loading. Other fields stay as they were.
 */
package ru.garrorel.cc3.presentation.main

import ru.garrorel.cc3.domain.base.entities.favorites.ProductFavorite
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.FavoriteState

internal class CopyFavoriteState(
  private val favorite: ProductFavorite
) : (FavoriteState) -> FavoriteState {

  override fun invoke(state: FavoriteState): FavoriteState =
    state.copy(
      isChecked = favorite.isFavorite,
      isLoading = false
    )
}
