package ru.garrorel.cc3.presentation.authorization.login

import ru.garrorel.cc3.presentation.base.extensions.getData

@Suppress("FunctionName")
internal fun LoginErrorStateUpdate(error: Throwable): (State) -> State {
    // Clears any open error dialog so only the inline error shows.
    return { state ->
        state.copy(
            isError = true,
            error = error.getData(),
            errorDialog = null
        )
    }
}
