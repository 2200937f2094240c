/*
 * Maps a loaded profile onto the statement screen state as a state-to-state function. It copies
 * the profile's personal fields, builds the city display with its error flag and decides whether
 * the IIN field is shown. It then asks the view model's own validation check whether the confirm
 * button starts enabled.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_distributor

import ru.garrorel.cc3.domain.base.entities.profile.Profile
import ru.garrorel.cc3.presentation.base.composables.compound.TextErrorState
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

internal class ProfileStateReducer(
    private val profile: Profile,
    private val viewModel: StatementToDistributorViewModel,
) : (State) -> State {
    override fun invoke(state: State) : State {
        // An empty profile city becomes the choose-city prompt with the error flag set. Any other
        // value is shown as plain text with no error.
        val city =
            if (profile.city.isEmpty()) {
                TextErrorState(
                    text = UiText.invoke(R.string.app_choose_city),
                    isError = true,
                )
            } else {
                TextErrorState(
                    text = UiText.invoke(profile.city),
                    isError = false,
                )
            }

        // The IIN field is shown only for profiles from Kazakhstan
        val isIinVisible = profile.country.id == "KZ"

        // The button flag uses the same check the view model runs on each edit, with the profile's
        // address, zipcode and IIN, so the first state agrees with later edits. The city is not
        // part of that check, so an empty city alone does not disable the button.
        return state.copy(
            name = profile.name,
            surname = profile.surname,
            patronymic = profile.patronymic,
            coralId = profile.id.toString(),
            email = profile.email,
            phoneNumber = profile.phoneNumber,
            country = profile.country.name,
            cityState = city,
            addressState = State.TextFieldState(text = profile.address),
            zipcodeState = State.TextFieldState(text = profile.zipcode),
            iinCodeState = State.TextFieldState(text = profile.iin),
            isIinFieldVisible = isIinVisible,
            isButtonEnable =
                viewModel.checkFieldsValidation(
                    isIinFieldVisible = isIinVisible,
                    streetText = profile.address,
                    zipcodeText = profile.zipcode,
                    iinCodeText = profile.iin,
                ),
        )
    }
}
