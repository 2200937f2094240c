/*
 * Maps a state/effect pair to the successful-login analytics flow.
 */
package ru.garrorel.cc3.presentation.authorization.login

import kotlinx.coroutines.flow.Flow

import ru.garrorel.cc3.domain.base.usecases.analytics.LogAnalyticsEventUseCase

internal class LoginSuccessAnalytics(
    private val logAnalyticsEventUseCase: LogAnalyticsEventUseCase,
) : (Pair<State.() -> State, List<State.() -> Effect>>) -> Flow<Unit> {
    /**
     * The pair is ignored, so the same success event is logged whatever state or effects it
     * carries.
     */
    override fun invoke(pair: Pair<State.() -> State, List<State.() -> Effect>>) =
        logAnalyticsEventUseCase(LogAnalyticsEventUseCase.Event.LoginEvent(true))
}
