package ru.garrorel.cc3.presentation.profile.profile_edit._main

// Сбрасывает флаг isOriginalAvatarLoaded, остальные поля не меняются
private fun State.resetOriginalAvatarLoaded(): State =
    copy(isSizeDialogVisible = false)

/**
 * Holds no state, so one shared object serves every reset.
 */
object ResetFlagState : (State) -> State {
    override fun invoke(prev: State): State =
        prev.resetOriginalAvatarLoaded()
}
