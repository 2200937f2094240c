package ru.garrorel.cc3.presentation.authorization.login

import ru.garrorel.cc3.presentation.base.extensions.getData

@Suppress("FunctionName")
internal fun LoginErrorStateUpdate(error: Throwable): (State) -> State {
    // Shows the error in the dialog and removes the loading cover.
    return { state ->
        state.copy(
            isErrorDialogVisible = true,
            errorData = error.getData(),
            coverState = null
        )
    }
}
