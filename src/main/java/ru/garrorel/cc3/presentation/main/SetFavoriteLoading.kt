/*
 * Reducer used by MarkFavoriteLoading. It copies a favorite button state with its loading flag
 * turned on.
 */
package ru.garrorel.cc3.presentation.main

import ru.garrorel.cc3.presentation.base.composables.simple.buttons.FavoriteState

internal object SetFavoriteLoading : (FavoriteState) -> FavoriteState {

  override fun invoke(state: FavoriteState): FavoriteState =
    state.copy(
      isLoading = true
    )
}
