/*
 * Builds two preview composables for the first referral registration step. Each one constructs a
 * fixed State and renders Root with it and an empty lambda. The previews therefore show layouts
 * only and react to no input.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import androidx.compose.runtime.Composable
import ru.garrorel.cc3.domain.base.entities.common.Gender
import ru.garrorel.cc3.presentation.base.composables.compound.TextErrorState
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

internal object ComposableSingletonsRegistrationReferralStep1ScreenKt {
  // Preview of the form with a country chosen and the city still missing
  internal val rootWithSelectionsPreview: @Composable () -> Unit = @Composable {
    // The city field shows the choose-city prompt in lowercase and is flagged as an error. The
    // country is set, and the Next button is disabled.
    val previewState: State = State(
      cityState = TextErrorState(
          text = UiText(R.string.app_choose_city).modify(
              modification = {
                return@modify lowercase()
              }
          ),
          isError = true
      ),
      countryState = TextErrorState(
          text = UiText("Россия"),
          isError = false
      ),
      genders = listOf(State.GenderViewObject(Gender.MALE, true),
        State.GenderViewObject(Gender.FEMALE, false)),
      isNextButtonEnable = false,
      consultant = State.ConsultantViewObject(
          avatar = "",
          id = "1234567",
          name = "Ирина К."
      )
    )
    // The empty lambda means any event Root raises in the preview is dropped.
    Root(previewState, {})
  }

  // Preview of a completely filled form
  internal val rootFormFulfilledPreview: @Composable () -> Unit = @Composable {
    // Only the button flag and the consultant are passed here. Every other field comes from
    // State's defaults.
    val previewState: State = State(
      isNextButtonEnable = true,
      consultant = State.ConsultantViewObject(
          avatar = "",
          id = "1234567",
          name = "Ирина К."
      )
    )
    Root(previewState, {})
  }
}
