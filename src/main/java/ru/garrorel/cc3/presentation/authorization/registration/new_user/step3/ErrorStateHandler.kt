package ru.garrorel.cc3.presentation.authorization.registration.new_user.step3

import ru.garrorel.cc3.domain.base.utils.HttpException

/**
 * Обработчик состояния ошибки при загрузке
 * @param viewModel ViewModel рассматриваемого экрана
 */
internal class ErrorStateHandler(
    private val viewModel: RegistrationNewStep3ViewModel
) : (Throwable) -> Pair<(State) -> State, List<(State) -> Effect>> {

    /**
     * Функция обработки появления состояния ошибки
     * @param it Возникшая ошибка
     * @return Состояние экрана с обработанной ошибкой
     */
    override operator fun invoke(it: Throwable): Pair<(State) -> State, List<(State) -> Effect>> {
        return when {
            // An HTTP 409 marks the email as taken instead of showing the error cover.
            it is HttpException && it.code == 409 -> {
                viewModel.state(EmailTakenAction)
            }
            else -> {
                // Every other error, HTTP or not, gets the error cover with retry.
                viewModel.state(
                    ErrorStateAction(it)
                )
            }
        }
    }
}
