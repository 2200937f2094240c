/*
 * Builds one snapshot for opening the date picker: the state change shows the date dialog and the
 * effect asks to clear focus.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import ru.garrorel.cc3.presentation.base.arch.MviViewModel

internal object ReferralStep1DatePickerSnapshot : (MviViewModel.SnapshotBuilder<State, Effect>) -> Unit {
    override fun invoke(snapshot: MviViewModel.SnapshotBuilder<State, Effect>) {
        snapshot.state(ReferralStep1DateDialogOpened)
        snapshot.effect(ReferralStep1ClearFocus)
    }
}
