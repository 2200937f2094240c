package ru.garrorel.cc3.presentation.authorization.registration.new_user.step3

/**
 * Обработчик обновления email как занятого при ошибке HttpException 409
 */
internal object EmailTakenAction : (State) -> State {

    /**
     * Функция обработки обновления email как занятого при ошибке HttpException 409
     * @param state Текущее состояние экрана
     * @return Обновлённое состояние экрана с частной ошибкой при регистрации
     */
    override operator fun invoke(state: State): State {
        // Clearing the cover removes the loading indicator, so the form stays visible with the
        // taken-email flag set.
        return state.copy(
            isDialogVisible = true,
            coverState = null
        )
    }
}
