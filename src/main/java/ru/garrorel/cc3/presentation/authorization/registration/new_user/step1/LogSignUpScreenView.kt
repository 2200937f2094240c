/*
 * Ignores the incoming pair of reducer and effect producers. It returns the flow that the view
 * model's analytics use case gives for the sign-up screen view event.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import kotlinx.coroutines.flow.Flow

import ru.garrorel.cc3.domain.base.usecases.analytics.LogAnalyticsEventUseCase

class LogSignUpScreenView(
    private val viewModel: RegistrationNewStep1ViewModel
) : (Pair<(State) -> State, List<(State) -> Effect>>) -> Flow<*> {
    override fun invoke(it: Pair<(State) -> State, List<(State) -> Effect>>): Flow<*> {
        return viewModel.logAnalyticsEventUseCase.invoke(LogAnalyticsEventUseCase.Event.SignUpScreenViewEvent)
    }
}
