package ru.garrorel.cc3.presentation.profile.transfer.managing.account

/**
 * Clears the cover and leaves every other field unchanged.
 */
internal object HideLoading : StateModification {
    override fun invoke(old: State): State = old.copy(
        coverState = null
    )
}
