package ru.garrorel.cc3.presentation.authorization.login

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onStart

import ru.garrorel.cc3.domain.authorization.login.GetCredentialsUseCase

internal class LoginCredentialsFlowFactory(
    private val getCredentialsUseCase: GetCredentialsUseCase,
    private val viewModel: LoginViewModel,
    private val deeplink: String,
) {

    operator fun invoke(): Flow<Pair<State.() -> State, List<State.() -> Effect>>> {
        // onStart emits the deeplink snapshot before the use case is collected, once per
        // collection, even if no credentials arrive.
        return getCredentialsUseCase()
            .let { LoginCredentialsMapFlow(it, viewModel) }
            .onStart { emit(viewModel.handleDeeplink(deeplink)) }
    }
}
