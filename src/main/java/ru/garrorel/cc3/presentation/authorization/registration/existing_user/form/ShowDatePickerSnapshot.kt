/*
 * Adds to a snapshot the reducer that makes the date dialog visible, then the effect that clears
 * focus.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import ru.garrorel.cc3.presentation.base.arch.MviViewModel

object ShowDatePickerSnapshot : (MviViewModel.SnapshotBuilder<State, Effect>) -> Unit {

    override fun invoke(builder: MviViewModel.SnapshotBuilder<State, Effect>) {
        builder.state(ShowDateDialogReducer)
        builder.effect(ClearFocusEffectMapper)
    }
}
