/*
 * Builds the handler that turns a login button click into a flow of state reducers paired with
 * effect lists. It calls the login use case with the credentials and the remember flag from the
 * view model's current state. It turns completion into a navigation effect, then runs the result
 * through success analytics, error catching and loading indication, in that order.
 */
package ru.garrorel.cc3.presentation.authorization.login

import kotlin.Pair
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emptyFlow
import ru.garrorel.cc3.domain.authorization.login.LoginUseCase
import ru.garrorel.cc3.domain.base.extensions.flatMapThrough
import ru.garrorel.cc3.domain.base.usecases.analytics.LogAnalyticsEventUseCase
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading

internal fun LoginClickFlowFactory(
    viewModel: LoginViewModel,
    loginUseCase: LoginUseCase,
    logAnalyticsEventUseCase: LogAnalyticsEventUseCase
): suspend (Intent.ClickButtonLoginIntent) -> Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    return {
        if (viewModel.currentState.isLoginButtonEnabled) {
            loginUseCase(viewModel.currentState.loginText, viewModel.currentState.passwordText, viewModel.currentState.isRememberCredentials)
                .let { LoginEffectFlow(it, viewModel) }
                .flatMapThrough(LoginSuccessAnalytics(logAnalyticsEventUseCase))
                .catch { LoginAuthErrorHandler(logAnalyticsEventUseCase)(this, it) }
                .indicateLoading(LoginLoadingHandler(viewModel))
        } else {
            // A disabled button yields an empty flow, so the click changes nothing.
            emptyFlow()
        }
    }
}
