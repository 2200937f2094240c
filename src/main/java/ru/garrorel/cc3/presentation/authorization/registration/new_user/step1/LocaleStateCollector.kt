/*
 * Turns each phone mask and locale pair into a state-update and effects pair and emits it
 * downstream once. When the view model flags a field error, the whole form is rebuilt from values
 * kept in the SavedStateHandle. Otherwise the locale's country is recorded and the city field is
 * prepared.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import androidx.lifecycle.SavedStateHandle

import java.util.Locale

import kotlinx.coroutines.flow.FlowCollector

import ru.garrorel.cc3.domain.base.entities.common.Gender
import ru.garrorel.cc3.domain.base.entities.phone_number.PhoneNumberMask
import ru.garrorel.cc3.presentation.base.composables.compound.TextErrorState
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.CompoundMask
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

class LocaleStateCollector (
  private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
  private val viewModel: RegistrationNewStep1ViewModel,
  private val handle: SavedStateHandle
) : FlowCollector<Pair<PhoneNumberMask, Locale>> {
  override suspend fun emit(value: Pair<PhoneNumberMask, Locale>) {
    val (mask, locale) = value
    // Each key read below must be present; a missing one aborts the emit with
    // IllegalArgumentException.
    val state = if (viewModel.isErrorField) {
      // Restore the previously entered values from the saved state
      val surname: String = handle["surname"]
        ?: throw IllegalArgumentException("Required value was null.")
      val name: String = handle["name"]
        ?: throw IllegalArgumentException("Required value was null.")
      val patronymic: String = handle["patronymic"]
        ?: throw IllegalArgumentException("Required value was null.")
      // Read as Number and widened, so a birthday saved as either Int or Long works.
      val birthday: Long = (handle.get<Number>("birthday")
        ?: throw  IllegalArgumentException("Required value was null.")).toLong()
      // Enum valueOf also throws IllegalArgumentException when the saved name matches no Gender
      // constant.
      val gender: Gender = Gender.valueOf(handle["gender"]
        ?:  throw IllegalArgumentException("Required value was null.")
      )
      val email: String = handle["email"]
        ?: throw IllegalArgumentException("Required value was null.")
      val phoneNumber: String = handle["phone_number"]
        ?: throw IllegalArgumentException("Required value was null.")
      val city: String = handle["city"]
        ?: throw IllegalArgumentException("Required value was null.")
      // Genders come from the restored country id, with only the saved gender checked.
      val updatedGenders: List<State.GenderViewObject> = viewModel
        .getGendersByCountry(countryCode = viewModel._countryId)
        .map { item ->
          item.copy(isChecked = item.gender == gender)
        }
      val phoneMask: CompoundMask = viewModel.toCompoundMask(mask = mask)
      // The stored number may still contain the country code prefix
      val updatePhoneNumber: String = if (phoneNumber.startsWith(phoneMask.phoneCode)) {
        phoneNumber.substring(phoneMask.phoneCode.length)
      } else phoneNumber
      viewModel.state(
        FillFormStateUpdate(
          name = name,
          patronymic = patronymic,
          surname = surname,
          viewModel = viewModel,
          phoneMask = mask,
          updatePhoneNumber = updatePhoneNumber,
          birthday = birthday,
          email = email,
          locale = locale,
          city = city,
          updatedGenders = updatedGenders
        )
      )
    } else {
      // Stored here so that a later restore after a field error requests the mask and genders for
      // this country.
      viewModel._countryId = locale.country
      // An empty city shows the lowercased app_choose_city text and is marked as an error; a
      // chosen city keeps its text and clears the error.
      val text: UiText = if (viewModel.currentState.cityState.text.toString().isEmpty()) {
        UiText(R.string.app_choose_city).modify(ToLowerCase)
      } else viewModel.currentState.cityState.text
      val cityState = TextErrorState(
        text = text,
        isError = viewModel.currentState.cityState.text.toString().isEmpty()
      )
      viewModel.state(PhoneMaskCityStateUpdate(viewModel, mask, locale, cityState))
    }
    downstream.emit(state)
  }
}
