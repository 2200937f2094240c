package ru.garrorel.cc3.presentation.authorization.registration.new_user.step3

import ru.garrorel.cc3.presentation.base.extensions.getData

internal class ErrorStateAction(
    private val error: Throwable
) : (State) -> State {

    /**
     * Функция обработки ошибки
     * @param state Текущее состояние экрана
     * @return Состояние экрана с обработанной ошибкой
     */
    override operator fun invoke(state: State): State {
        // Retry maps to the Next button intent, so retrying behaves like pressing Next again.
        return state.copy(
            coverState = State.CoverState.Error(
                errorData = error.getData(),
                retryIntent = Intent.ClickButtonNextIntent
            )
        )
    }
}
