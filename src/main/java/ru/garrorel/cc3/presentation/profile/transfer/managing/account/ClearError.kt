package ru.garrorel.cc3.presentation.profile.transfer.managing.account

/**
 * Only the error cover is cleared; every other field is kept.
 */
internal object ClearError : StateModification {
    override fun invoke(old: State): State = old.copy(
        coverState = null
    )
}
