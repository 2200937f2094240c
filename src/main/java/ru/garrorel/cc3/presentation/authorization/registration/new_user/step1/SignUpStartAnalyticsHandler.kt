/*
 * Logs the sign-up start analytics event when given a state-change pair. The pair's contents are
 * not read, and the returned flow is the logging use case's own flow.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import kotlinx.coroutines.flow.Flow
import ru.garrorel.cc3.domain.base.usecases.analytics.LogAnalyticsEventUseCase

class SignUpStartAnalyticsHandler(
    private val model: RegistrationNewStep1ViewModel
) : (Pair<(State) -> State, List<(State) -> Effect>>) -> Flow<*> {

    override fun invoke(
        combined: Pair<(State) -> State, List<(State) -> Effect>>
    ): Flow<*>
    =  model.logAnalyticsEventUseCase(LogAnalyticsEventUseCase.Event.SignUpStartEvent)
}
