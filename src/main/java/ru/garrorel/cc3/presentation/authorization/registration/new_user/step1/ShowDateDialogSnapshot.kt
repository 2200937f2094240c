package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import ru.garrorel.cc3.presentation.base.arch.MviViewModel

/**
 * Snapshot step that queues the reducer showing the date dialog, then the clear-focus effect, in
 * that order.
 */
object ShowDateDialogSnapshot : (MviViewModel.SnapshotBuilder<State, Effect>) -> Unit {
    override fun invoke(snapshotBuilder: MviViewModel.SnapshotBuilder<State, Effect>) {
        snapshotBuilder.state(ShowDateDialogUpdate)
        snapshotBuilder.effect(DateDialogClearFocus)
    }

}
