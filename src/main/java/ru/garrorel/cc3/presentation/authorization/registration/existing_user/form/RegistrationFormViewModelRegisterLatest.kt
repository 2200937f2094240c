package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest

import ru.garrorel.cc3.domain.authorization.registration.CheckEmailAndRegisterUseCase
import ru.garrorel.cc3.domain.base.entities.auth.RegistrationData
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading

/**
 * Turns a registration click into one call to the use case, using the form values read from
 * currentState when the click is handled.
 */
class RegistrationFormViewModel constructor(
    private val checkEmailAndRegisterUseCase: CheckEmailAndRegisterUseCase
) {
    /**
     * flatMapLatest cancels a registration still running when a newer click arrives, so only the
     * latest click's result updates the form.
     */
    fun (Flow<Intent.ClickButtonRegistrationIntent>).register() = flatMapLatest { intent ->
        val data = RegistrationData(
            surname = currentState.surnameState.text,
            name = currentState.nameState.text,
            patronymic = currentState.patronymicState.text,
            email = currentState.emailState.text,
            phone = _phoneNumber?.let { number -> number.countryCode + number.number } ?: "",
            birthDate = currentState.dateDialogState.millis,
            // Falls back to MALE when no gender is checked
            sex = currentState.genders.firstOrNull { state -> state.isChecked }?.gender?.name ?: "MALE",
            countryId = _countryId,
            cityId = currentState.cityState.text.toString(),
            consultantId = currentState.consultant.id,
            role = "",
            hasAgreed = false,
            isRules = true,
            instagram = ""
        )
        // The same data object goes to the use case and to the collector, so the success effect
        // carries exactly what was submitted.
        RegistrationFormViewModelRegisterMapFlow(
            checkEmailAndRegisterUseCase.invoke(data),
            this@RegistrationFormViewModel,
            data
        )
            .handleUnauthorizedError(::registerErrorHandler)
            .indicateLoading {
                // This callback always sets status to false on the current state.
                currentState = currentState.copy(status = false)
            }
    }
}
