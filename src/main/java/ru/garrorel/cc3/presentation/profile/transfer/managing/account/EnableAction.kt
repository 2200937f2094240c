package ru.garrorel.cc3.presentation.profile.transfer.managing.account

/**
 * This reducer only enables; it never resets confirmButtonIsVisible to false.
 */
internal object EnableAction : (State) -> State {

    override fun invoke(state: State): State {
        return state.copy(confirmButtonIsVisible = true)
    }
}
