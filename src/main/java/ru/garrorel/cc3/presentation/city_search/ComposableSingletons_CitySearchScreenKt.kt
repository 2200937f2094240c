package ru.garrorel.cc3.presentation.city_search

import androidx.compose.runtime.Composable
import ru.garrorel.cc3.presentation.base.composables.screens.CoralProgress
import ru.garrorel.cc3.presentation.city_search.viewobjects.CityViewObject

/**
 * A collection of singleton instances of composable lambdas used by the [CitySearchScreen]:
 * the content for the cover state and previews of the screen in different states.
 * This object centralizes the composables used in different contexts.
 */
object ComposableSingletons_CitySearchScreenKt {
  /**
   * This when must cover every CoverState, so each new state needs its own branch here.
   */
  @JvmField
  val lambda585843620: @Composable (State.CoverState) -> Unit =
      @Composable { coverState: State.CoverState ->
        when (coverState) {
          is State.CoverState.Loading -> {
            CoralProgress()
          }
        }
      }

  /**
   * Preview of the default State: the city list and cover are both null, and intents are ignored.
   */
  @JvmField
  val lambda719542835: @Composable () -> Unit = {
    Root(State(), {})
  }

  /**
   * Preview with five placeholder cities. The intent handler does nothing, so taps have no effect.
   */
  @JvmField
  val lambda1520729430: @Composable () -> Unit = {
    val fakeList = listOf<CityViewObject>(CityViewObject(
      "id1",
      "Город1",
      "Область1"
    ),
      CityViewObject(
        "id2",
        "Город2",
        "Область2"
      ),
      CityViewObject(
        "id3",
        "Город3",
        "Область3"
      ),
      CityViewObject(
        "id4",
        "Город4",
        "Область4"
      ),
      CityViewObject(
        "id5",
        "Город5",
        "Область5"
      ))
    Root(State(cities = fakeList), {})
  }
}
