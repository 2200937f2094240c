package ru.garrorel.cc3.presentation.profile.profile_details

import ru.garrorel.cc3.presentation.base.arch.MviViewModel

/** On a failed logout: clears the cover state and shows a common error toast. */
object ErrorSnapshotSetup : (MviViewModel.SnapshotBuilder<State, Effect>) -> Unit {

    override fun invoke(snapshot: MviViewModel.SnapshotBuilder<State, Effect>) {
        // Both go into one snapshot, so the cover clears together with the toast.
        snapshot.state(ClearCoverState)
        snapshot.effect(ShowErrorToast)
    }
}
