package ru.garrorel.cc3.presentation.authorization.registration.new_user.step3

import ru.garrorel.cc3.domain.base.entities.auth.RegistrationData

/**
 * The email comes from the registration data given at construction, not from the screen state.
 */
internal class NavigateToSuccessAction(
    private val registrationData: RegistrationData
) : (State) -> Effect {

    /**
     * Метод для получения эффекта о том, что необходимо перейти к экрану об успешной регистрации
     * @param state Текущее состояние экрана
     * @return Эффект, содержащий информацию, что необходимо перейти к экрану об успешной регистрации
     */
    override operator fun invoke(state: State): Effect {
        return Effect.NavigateToSuccessEffect(
            email = registrationData.email
        )
    }
}
