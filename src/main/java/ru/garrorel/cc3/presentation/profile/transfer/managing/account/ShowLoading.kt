package ru.garrorel.cc3.presentation.profile.transfer.managing.account

/**
 * Only the cover changes, so the rest of the state stays as it was.
 */
internal object ShowLoading : StateModification {
    override fun invoke(old: State): State = old.copy(
        coverState = State.CoverState.Loading
    )
}
