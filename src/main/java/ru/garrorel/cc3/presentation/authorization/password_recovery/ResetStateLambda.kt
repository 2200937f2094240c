package ru.garrorel.cc3.presentation.authorization.password_recovery

/**
 * Clears only the cover, such as the error dialog; every other state field is kept.
 */
internal object ResetStateLambda : (State) -> State {
    override fun invoke(state: State): State {
        return state.copy(coverState = null)
    }
}
