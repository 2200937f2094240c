package ru.garrorel.cc3.presentation.authorization.registration.new_user.step3

/**
 * Обработчик намерения перезапуска приложения
 */
internal object RestartAppAction : (State) -> Effect {

    /**
     * Метод для получения эффекта о том, что необходимо выполнить перезапуск приложения
     * @param state Текущее состояние экрана
     * @return Эффект, содержащий информацию, что необходимо выполнить перезапуск приложения
     */
    override operator fun invoke(state: State): Effect {
        // The state is ignored, and the restart effect carries no data.
        return Effect.RestartAppEffect
    }
}
