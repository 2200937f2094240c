package ru.garrorel.cc3.presentation.profile.bonus_account

internal object HideStateUpdate : (State) -> State {

    override fun invoke(state: State): State {
        // Only hides the sheet; the operation is kept and stays set after hiding.
        return state.copy(
            bottomSheetIsActive = false
        )
    }

}
