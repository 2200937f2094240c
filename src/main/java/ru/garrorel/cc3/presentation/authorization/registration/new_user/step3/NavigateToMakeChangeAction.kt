package ru.garrorel.cc3.presentation.authorization.registration.new_user.step3

import ru.garrorel.cc3.domain.base.entities.auth.RegistrationData

/**
 * Обработчик намерения изменения изначально введённых данных
 * @param registrationData Объект с данными по регистрации
 */
internal class NavigateToMakeChangeAction(
    private val registrationData: RegistrationData
) : (State) -> Effect {

    /**
     * Метод для получения эффекта о том, что необходимо перейти к заполнению данных пользователя
     * @param state Текущее состояние экрана
     * @return Эффект, содержащий информацию, что необходимо перейти к заполнению данных пользователя
     */
    override operator fun invoke(state: State): Effect {
        // All nine fields come from the registration data captured at construction, not from this
        // screen's state. The data-entry screen is therefore refilled with what was submitted.
        return Effect.NavigateToMakeChangeEffect(
            surname = registrationData.surname,
            name = registrationData.name,
            patronymic = registrationData.patronymic,
            email = registrationData.email,
            phoneNumber = registrationData.phone,
            birthday = registrationData.birthday,
            gender = registrationData.gender,
            countryId = registrationData.countryId,
            city = registrationData.city
        )
    }
}
