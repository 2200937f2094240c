/*
 * Turns an authentication HTTP failure into a failed-login analytics event, followed by the same
 * error, inside the caller's flow collection.
 */
package ru.garrorel.cc3.presentation.authorization.login

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

import ru.garrorel.cc3.domain.base.usecases.analytics.LogAnalyticsEventUseCase
import ru.garrorel.cc3.domain.base.utils.HttpException

internal class LoginAuthErrorHandler(
    private val logAnalyticsEventUseCase: LogAnalyticsEventUseCase,
) {
    // Auth failures are logged to analytics before the error is rethrown; other errors pass through unchanged.
    suspend operator fun invoke(collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>, throwable: Throwable) {
        // AUTH_CODES is defined on LoginViewModel, so what counts as an auth failure is decided
        // there.
        if (throwable !is HttpException || throwable.code !in LoginViewModel.AUTH_CODES) throw throwable
        // The event's Flow<Unit> is wrapped in LoginErrorFlow, so the original throwable is thrown
        // at that flow's first emission; if the analytics flow completes without emitting, nothing
        // is thrown and the handler returns normally.
        logAnalyticsEventUseCase(LogAnalyticsEventUseCase.Event.LoginEvent(false))
            .let { LoginErrorFlow(it, throwable) }
            .let { collector.emitAll(it) }
    }
}
