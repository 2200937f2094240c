/*
 * Holds one composable lambda that draws Root with fixed sample data and an emitter that ignores
 * every event. The sample has male checked, female unchecked, a country text without error and a
 * city text flagged as an error.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import ru.garrorel.cc3.domain.base.entities.common.Gender
import ru.garrorel.cc3.presentation.base.composables.compound.TextErrorState
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

object ComposableSingletonsRegistrationNewStep1Screen {
  /**
   * The city text comes from a string resource and is lowercased by a modifier; remember keeps one
   * modifier lambda across recompositions instead of creating a new one each pass.
   */
  private val lambda1125179686: @Composable () -> Unit =
      {
                Root(
                    state = State(
                        genders = listOf<State.GenderViewObject>(
                            State.GenderViewObject(
                                gender = Gender.MALE,
                                isChecked = true,
                            ),
                             State.GenderViewObject(
                                gender = Gender.FEMALE,
                                isChecked = false,
                            ),
                        ),
                        countryState = TextErrorState(
                            text = UiText("Россия"),
                            isError = false,
                        ),
                        cityState = TextErrorState(
                            text = UiText(R.string.app_choose_city).modify(remember {
                                ({ it: String ->
                                    it.lowercase()
                                })
                            }),
                            isError = true,
                        ),
                    ),
                    emitter = {
                    },
                )
      }

  /**
   * Internal getter for the private lambda; every read returns the same stored instance.
   */
  internal val `lambda$1125179686`: @Composable () -> Unit
    get() = lambda1125179686
}
