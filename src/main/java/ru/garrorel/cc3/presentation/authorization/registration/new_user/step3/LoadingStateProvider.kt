package ru.garrorel.cc3.presentation.authorization.registration.new_user.step3

/**
 * Обработчик обновления состояния при загрузке
 * @param viewModel ViewModel рассматриваемого экрана
 */
internal class LoadingStateProvider(
    private val viewModel: RegistrationNewStep3ViewModel
) : () -> Pair<(State) -> State, List<(State) -> Effect>> {

    /**
     * Функция обработки появления состояния загрузки
     * @return Обновлённое состояние при загрузке
     */
    override operator fun invoke(): Pair<(State) -> State, List<(State) -> Effect>> {
        // Registered as the loading callback in IndicateLoadingHandler. It yields a state update,
        // not an effect.
        return viewModel.state(LoadingStateAction)
    }
}
