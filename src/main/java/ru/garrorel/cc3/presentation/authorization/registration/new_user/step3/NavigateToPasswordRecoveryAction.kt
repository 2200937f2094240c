package ru.garrorel.cc3.presentation.authorization.registration.new_user.step3

/**
 * Обработчик намерения перейти к восстановлению пароля
 */
internal object NavigateToPasswordRecoveryAction : (State) -> Effect {

    /**
     * Метод для получения эффекта о том, что необходимо перейти к восстановлению пароля
     * @param state Текущее состояние экрана
     * @return Эффект, содержащий информацию, что необходимо перейти к восстановлению пароля
     */
    override operator fun invoke(state: State): Effect {
        // The state is ignored, so recovery is reached the same way regardless of the entered
        // data.
        return Effect.NavigateToPasswordRecoveryEffect
    }
}
