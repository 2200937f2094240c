/*
 * Builds the navigate-next effect from the entered profile data. Field texts come from the passed
 * state, while the phone number, country id and gender list are read from the view model.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

class NavigateNextEffectFactory(
    private val model: RegistrationNewStep1ViewModel
) : (State) -> Effect {

    override fun invoke(prevState: State): Effect {
        // Country code and number are joined without a separator, so code "7" and number "123"
        // give "7123". When no phone is set, the value is an empty string.
        val phoneNumber = model._phoneNumber?.let { "${it.countryCode}${it.number}" } ?: ""
        // Falls back to "MALE" when no gender is checked
        val selectedGender = model.currentState.genders
            .firstOrNull { it.isChecked }?.gender?.name ?: "MALE"
        return Effect.NavigateNextEffect(
            surname = prevState.surnameState.text,
            name = prevState.nameState.text,
            patronymic = prevState.patronymicState.text,
            email = prevState.emailState.text,
            phoneNumber = phoneNumber,
            birthday = prevState.dateDialogState.millis,
            gender = selectedGender,
            countryId = model._countryId,
            city = prevState.cityState.text.toString()
        )
    }
}
