package ru.garrorel.cc3.presentation.authorization.registration.new_user.step3

/**
 * Обработчик намерения перейти к просмотру к экрану с правилами
 */
internal object NavigateToRulesAction : (State) -> Effect {

    /**
     * Метод для получения эффекта о том, что необходимо перейти к экрану с правилами
     * @param state Текущее состояние экрана
     * @return Эффект, содержащий информацию, что необходимо перейти к экрану с правилами
     */
    override operator fun invoke(state: State): Effect {
        // The state is ignored, so the rules screen opens the same way whatever has been entered.
        return Effect.NavigateToRulesEffect
    }
}
