package ru.garrorel.cc3.presentation.authorization.registration.new_user.step3

import kotlinx.coroutines.flow.Flow

import ru.garrorel.cc3.domain.base.usecases.analytics.LogAnalyticsEventUseCase

/**
 * The incoming pair is taken only to fit the chain's signature and is ignored. The result is the
 * flow of the sign-up analytics event.
 */
internal class SignUpEventLogger(
    private val viewModel: RegistrationNewStep3ViewModel
) : (Pair<(State) -> State, List<(State) -> Effect>>) -> Flow<Any> {

    /**
     * Метод для логирования события о регистрации пользователя
     * @param it Некоторый результат работы предыдущего метода
     * @return Результат логирования события о регистрации пользователя
     */
    override operator fun invoke(it: Pair<(State) -> State, List<(State) -> Effect>>): Flow<Any> {
        return viewModel.logAnalyticsEventUseCase(
            LogAnalyticsEventUseCase.Event.SignUpEvent
        )
    }
}
