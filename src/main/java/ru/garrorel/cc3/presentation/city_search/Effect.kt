package ru.garrorel.cc3.presentation.city_search

/**
 * SendResultEffect carries the same id and name pair as ClickCityIntent.
 */
sealed class Effect {
  /** Data class representing an effect to send a result. */
  data class SendResultEffect(
    val cityId: String,
    val cityName: String
  ) : Effect()

  /** Effect to navigate back from the city search screen. */
  data object NavigateBackEffect : Effect()

  data object RestartAppEffect : Effect()
}
