package ru.garrorel.cc3.presentation.authorization.registration.new_user.step3

/**
 * Обработчик намерения перейти к просмотру к экрану с политикой
 */
internal object NavigateToPolicyAction : (State) -> Effect {

    /**
     * Метод для получения эффекта о том, что необходимо перейти к экрану с политикой
     * @param state Текущее состояние экрана
     * @return Эффект, содержащий информацию, что необходимо перейти к экрану с политикой
     */
    override operator fun invoke(state: State): Effect {
        // The state is ignored, so the policy screen opens the same way whatever has been entered.
        return Effect.NavigateToPolicyEffect
    }
}
