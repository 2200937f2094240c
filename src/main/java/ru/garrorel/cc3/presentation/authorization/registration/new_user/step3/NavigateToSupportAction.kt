package ru.garrorel.cc3.presentation.authorization.registration.new_user.step3

/**
 * Обработчик намерения перехода к экрану с информацией о том,
 * как обратиться в службу поддержки
 */
internal object NavigateToSupportAction : (State) -> Effect {

    /**
     * Метод для получения эффекта том, что необходимо перейти к экрану с информацией о том,
     * как обратиться в службу поддержки
     * @param state Текущее состояние экрана
     * @return Эффект, содержащий информацию, что необходимо перейти к экрану с информацией о том,
     * как обратиться в службу поддержки
     */
    override operator fun invoke(state: State): Effect {
        // The state is ignored, and no data from this form is passed to the support screen.
        return Effect.NavigateToSupportEffect
    }
}
