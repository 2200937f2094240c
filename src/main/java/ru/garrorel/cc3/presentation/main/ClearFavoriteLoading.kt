/*
 * Reducer that returns a copy of a favorite button state with only its loading flag turned off.
 */
package ru.garrorel.cc3.presentation.main

import ru.garrorel.cc3.presentation.base.composables.simple.buttons.FavoriteState

internal object ClearFavoriteLoading : (FavoriteState) -> FavoriteState {

  override fun invoke(state: FavoriteState): FavoriteState =
    state.copy(
      isLoading = false
    )
}
