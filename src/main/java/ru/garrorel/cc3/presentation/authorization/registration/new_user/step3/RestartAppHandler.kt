package ru.garrorel.cc3.presentation.authorization.registration.new_user.step3

/**
 * Обработчик намерения перезапуска приложения
 * @param viewModel ViewModel рассматриваемого экрана
 */
internal class RestartAppHandler(
    private val viewModel: RegistrationNewStep3ViewModel
) : () -> Pair<(State) -> State, List<(State) -> Effect>> {

    /**
     * Функция обработки намерения перезапуска приложения
     * @return Эффект, связанный с перезапуском приложения
     */
    override operator fun invoke(): Pair<(State) -> State, List<(State) -> Effect>> {
        // Wraps RestartAppAction in the pair shape that the view model's handlers return.
        return viewModel.effect(RestartAppAction)
    }
}
