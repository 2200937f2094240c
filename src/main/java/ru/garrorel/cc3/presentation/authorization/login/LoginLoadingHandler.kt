/*
 * Sets up loading for the login flow: a snapshot action while loading, and LoginErrorHandler for
 * errors.
 */
package ru.garrorel.cc3.presentation.authorization.login

import kotlin.Pair
import ru.garrorel.cc3.presentation.base.extensions.LoadingBuilder

@Suppress("FunctionName")
internal fun LoginLoadingHandler(viewModel: LoginViewModel): (LoadingBuilder<Pair<(State) -> State, List<(State) -> Effect>>>) -> Unit {
    return { indicateLoading ->

        indicateLoading.loading(LoginSnapshotAction(viewModel))
        indicateLoading.error(LoginErrorHandler(viewModel))
    }
}
