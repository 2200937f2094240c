package ru.garrorel.cc3.presentation.city_search

import ru.garrorel.cc3.presentation.city_search.viewobjects.CityViewObject

/**
 * Both fields default to null. A null list can be told apart from an empty one, and a null
 * coverState draws no cover.
 */
data class State(
  val cities: List<CityViewObject>? = null,
  val coverState: CoverState? = null,
) {
  /**
   * This sealed interface defines the possible states for the cover view of the [CitySearchScreen].
   * The cover view is responsible for displaying states such as loading over the content.
   * The different states can be used to show appropriate UI to the user, informing them about the app's current status.
   */
  sealed interface CoverState {
    /** Represents the loading state of the cover view. */
    data object Loading : CoverState
  }
}
