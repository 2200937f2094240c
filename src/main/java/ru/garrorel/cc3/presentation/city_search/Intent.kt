package ru.garrorel.cc3.presentation.city_search

/**
 * Sealed class defining a set of intents representing the possible actions a user can perform on the [CitySearchScreen].
 * These intents are sent to the [CitySearchViewModel] to trigger state changes.
 */
sealed class Intent {
  /**
   * Carries the raw query text. Nothing here trims or filters it.
   */
  data class ChangeTextSearchIntent(
    val text: String
  ) : Intent()

  /**
   * Intent representing a click action on the back button in the [BaseAppBar].
   * This intent is sent to the [CitySearchViewModel] to trigger a navigation back to the previous screen.
   */
  data object ClickBackAppBarIntent : Intent()

  /**
   * Intent representing a click action on a city.
   */
  data class ClickCityIntent(
    val cityId: String,
    val cityName: String
  ) : Intent()
}
