/*
 * Groups two outputs in one snapshot: the state opening the date dialog and the clear-focus
 * effect.
 */
package ru.garrorel.cc3.presentation.authorization.password_recovery

import ru.garrorel.cc3.presentation.base.arch.MviViewModel

object ShowDateDialogSnapshot : (MviViewModel.SnapshotBuilder<State, Effect>) -> Unit {

    override fun invoke(snapshot: MviViewModel.SnapshotBuilder<State, Effect>) {
        snapshot.state(EnableDateDialogState)
        snapshot.effect(ClearFocusEffectLambda)
    }
}
