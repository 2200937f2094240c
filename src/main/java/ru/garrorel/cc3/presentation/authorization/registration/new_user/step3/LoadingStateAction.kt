package ru.garrorel.cc3.presentation.authorization.registration.new_user.step3

/**
 * Обработчик обновления состояния при загрузке
 */
internal object LoadingStateAction : (State) -> State {

    /**
     * Функция обновления состояния при загрузке
     * @param state Текущее состояние экрана
     * @return Обновлённое состояние при загрузке
     */
    override operator fun invoke(state: State): State {
        // Only the cover changes to loading. The copy keeps the entered fields and flags.
        return state.copy(
            coverState = State.CoverState.Loading
        )
    }
}
