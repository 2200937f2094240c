/*
 * Fills a snapshot builder for a failure by adding one reducer that clears the loading cover and
 * one toast effect for the error.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_distributor

import ru.garrorel.cc3.presentation.base.arch.MviViewModel

internal class ErrorSnapshot(
    private val error: Throwable
) : (MviViewModel.SnapshotBuilder<State, Effect>) -> Unit {
    override fun invoke(snapshot: MviViewModel.SnapshotBuilder<State, Effect>) {
        // The cover is removed as part of the same snapshot, so a failed request does not leave
        // Loading showing.
        snapshot.state(ClearCoverState)
        snapshot.effect(ShowErrorToast(error))
    }
}
