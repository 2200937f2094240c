package ru.garrorel.cc3.presentation.profile.transfer.managing.account

/**
 * This reducer only enables; it never resets isActionEnabled to false.
 */
internal object EnableAction : (State) -> State {

    override fun invoke(state: State): State {
        return state.copy(isActionEnabled = true)
    }
}
