/*
 * Builds one snapshot for a gender change: the state gets the already updated gender list and an
 * effect asks to clear focus.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import ru.garrorel.cc3.presentation.base.arch.MviViewModel

internal class ReferralStep1GendersSnapshot(
    private val updatedGenders: List<State.GenderViewObject>
) : (MviViewModel.SnapshotBuilder<State, Effect>) -> Unit {
    override fun invoke(snapshot: MviViewModel.SnapshotBuilder<State, Effect>) {
        snapshot.state(ReferralStep1GendersState(updatedGenders))
        snapshot.effect(ReferralStep1GendersClearFocus)
    }
}
