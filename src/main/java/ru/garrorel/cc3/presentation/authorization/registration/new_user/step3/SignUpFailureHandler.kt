/*
 * Handles a sign-up failure. An HttpException is logged as a failure analytics event carrying its
 * message, then rethrown when the logging flow emits its first value. Any other throwable is
 * rethrown at once. The collector never receives a state pair, because SignUpFailureFlow emits
 * nothing downstream.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step3

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

import ru.garrorel.cc3.domain.base.usecases.analytics.LogAnalyticsEventUseCase
import ru.garrorel.cc3.domain.base.utils.HttpException

internal class SignUpFailureHandler(
    private val viewModel: RegistrationNewStep3ViewModel
) {

    /**
     * Метод для логирования события о проваленной регистрации пользователя
     * @throws Throwable Исходное исключение
     */
    suspend operator fun invoke(
        collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
        throwable: Throwable
    ) {
        when (throwable) {
            is HttpException -> {

                /** Получение сообщения об ошибке */
                val message = throwable.message ?: ""

                /** Логирование события о проваленной регистрации пользователя */
                viewModel.logAnalyticsEventUseCase(
                    LogAnalyticsEventUseCase.Event.SignUpFailEvent(message)
                ).let {
                    // The wrapper makes collecting the logging flow throw the original exception,
                    // so the caller of invoke gets it back after logging.
                    SignUpFailureFlow(it, throwable)
                }.let {
                    collector.emitAll(it)
                }
            }
            else -> throw throwable
        }
    }
}
