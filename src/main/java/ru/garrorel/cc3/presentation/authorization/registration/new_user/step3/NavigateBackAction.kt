package ru.garrorel.cc3.presentation.authorization.registration.new_user.step3

/**
 * Обработчик намерения вернуться к предыдущему экрану регистрации
 */
internal object NavigateBackAction : (State) -> Effect {

    /**
     * Метод для получения эффекта о переходе к предыдущему экрану
     * @param state Текущее состояние экрана
     * @return Эффект, содержащий информацию, что произошёл переход к предыдущему экрану
     */
    override operator fun invoke(state: State): Effect {
        // The state is ignored, so going back yields the same effect whatever the screen holds.
        return Effect.NavigateBackEffect
    }
}
